/*
 * Relays property changes from one action to its label, keeping the prefix and suffix given when
 * the label was built so each refresh formats the name the same way.
 */
package com.daltevex.util.swing.action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * Refreshes the label when the action's name changes.
 */
class ActionNameListener implements PropertyChangeListener {
    final Action action;
    final String prefix;
    final String suffix;
    final ActionLabel label;

    ActionNameListener(ActionLabel label, Action a, String prefix, String suffix) {
        this.label = label;
        this.action = a;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Only NAME events refresh; a change to just the description or enabled state reaches the
        // label the next time the name changes.
        if (e.getPropertyName().equals(Action.NAME)) {
            label.updateFromAction(action, null, prefix, suffix);
        }
    }
}
