/*
 * Recaches the expanding button's size after each resize and repaints it.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {

    ResizeListener(ExpandingButton button) {
        this.button = button;
    }

    public void componentResized(ComponentEvent e) {
        button.updateSize();
        button.repaint();
    }

    final ExpandingButton button;

}
