package com.daltevex.ui;

import java.awt.Graphics;

/**
 * Common type for the AWT and Swing components, so PaintHelper can paint either.
 */
public interface Paintable {
    /**
     * Paints the component.
     *
     * @param g  the graphics context
     */
    public void paint(Graphics g);
}
