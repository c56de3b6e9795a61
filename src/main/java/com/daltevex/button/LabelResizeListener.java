/*
 * On each resize, has the label button recache its size and repaint, so centering follows the new
 * width.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LabelResizeListener extends ComponentAdapter {

    LabelResizeListener(LabelButton button) {
        this.button = button;
    }

    public void componentResized(ComponentEvent e) {
        button.updateSize();
        button.repaint();
    }

    final LabelButton button;

}
