/*
 * Wraps another action under a new label, used as both name and tooltip, and forwards each event
 * unchanged; the delegate's mnemonic is copied once here, so later changes to it are not seen.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action which passes its actions performed call to another action.
 */
public class ActionDelegate extends AbstractAction {
    private final Action delegate;

    public ActionDelegate(Action delegate, String name) {
        this.delegate = delegate;
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, name);
        putValue(Action.MNEMONIC_KEY, delegate.getValue(Action.MNEMONIC_KEY));
    }

    public void actionPerformed(ActionEvent e) {
        delegate.actionPerformed(e);
    }
}
