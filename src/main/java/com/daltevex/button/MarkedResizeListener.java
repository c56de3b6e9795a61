/*
 * Recaches the marked button's size on resize and repaints, since the band's height depends on it.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MarkedResizeListener extends ComponentAdapter {

    MarkedResizeListener(MarkedButton button) {
        this.button = button;
    }

    public void componentResized(ComponentEvent e) {
        button.updateSize();
        button.repaint();
    }

    final MarkedButton button;

}
