/*
 * Delegates painting to the Paintable's own paint method.
 */
package com.daltevex.ui;

import java.awt.Graphics;

public class PaintHelper {
    public static void paint(final Paintable component, Graphics g) {
        component.paint(g);
    }
}
