/*
 * SimpleCompactButtonUI.createButtonListener returns this button listener. On focus gain it only
 * repaints the component that fired the event; the other handling comes from BasicButtonListener.
 */
package com.daltevex.button.plaf;

import java.awt.Component;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonListener;

class SimpleCompactButtonFocusListener extends BasicButtonListener {

    public SimpleCompactButtonFocusListener(SimpleCompactButtonUI ui, AbstractButton button) {
        super(button);
        this.ui = ui;
    }

    @Override
    public void focusGained(FocusEvent event) {
        final Component component = (Component) event.getSource();
        component.repaint();
    }

    final SimpleCompactButtonUI ui;

}
