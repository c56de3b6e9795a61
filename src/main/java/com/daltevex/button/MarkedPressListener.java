/*
 * Fires the marked button's model on every mouse press, with this listener as the source; the
 * button's MarkedRepaintListener then repaints it.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MarkedPressListener extends MouseAdapter {

    MarkedPressListener(MarkedButton button, ButtonModel2 model) {
        this.button = button;
        this.model = model;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        model.fire(this);
    }
    
    final MarkedButton button;

    final ButtonModel2 model;


}
