/*
 * Holds only a label, Dummy by default, which setName can replace; running it has no effect.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class NamedAction extends AbstractAction {

    public NamedAction(String name) {
        setName(name);
    }

    public NamedAction() {
        this("Dummy");
    }

    public void setName(String name) {
        putValue(Action.NAME, name);
    }

    public void actionPerformed(ActionEvent e) {
    }

}
