/*
 * Keeps an on/off state in the action's STATE property and flips it each time the action runs.
 * isSelected compares by identity with Boolean.TRUE, so any other value, including a missing one,
 * reads as off.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ToggleAction extends AbstractAction {

    public ToggleAction(String name) {
        this(name, false);
    }

    public ToggleAction() {
        this(false);
    }

    public ToggleAction(String name, boolean selected) {
        super(name);
        setSelected(selected);
    }

    public ToggleAction(boolean selected) {
        super();
        setSelected(selected);
    }

    public boolean isSelected() {
        return (getValue("STATE") == Boolean.TRUE);
    }

    public void setSelected(boolean selected) {
        if (isSelected() != selected) {
            putValue("STATE", selected?Boolean.TRUE:Boolean.FALSE);
        }
    }

    public void actionPerformed(ActionEvent e) {
        setSelected(!isSelected());
    }

}
