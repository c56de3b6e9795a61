/*
 * Fires the label button's model on every mouse press, with this listener as the event source.
 */
package com.daltevex.button;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelPressListener extends MouseAdapter {

    LabelPressListener(LabelButton button, ButtonModel2 model) {
        this.button = button;
        this.model = model;
    }

    public void mousePressed(MouseEvent e) {
        model.fire(this);
    }

    final LabelButton button;

    final ButtonModel2 model;

}
