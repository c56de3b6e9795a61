/*
 * Forwards mouse enter and exit to the marked button's hover state. Entering is ignored while the
 * button is disabled, but exiting always clears the hover.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {

    HoverListener(MarkedButton button) {
        this.button = button;
    }

    public void mouseEntered(MouseEvent e) {
        if (button.isEnabled()) {
            button.setHovered(true);
        }
    }

    public void mouseExited(MouseEvent e) {
        button.setHovered(false);
    }

    final MarkedButton button;

}
