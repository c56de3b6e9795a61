/*
 * Shows an information dialog over the given parent saying the application is already up to date;
 * the dialog is queued on the event dispatch thread through UpToDateRunnable rather than shown
 * directly.
 */
package com.daltevex.util.update;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

public class UpToDateAction extends AbstractAction {

    final Component parent;

    public UpToDateAction(final Component parent) {
        super("No update...");
        this.parent = parent;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(final ActionEvent e) {
        SwingUtilities.invokeLater(new UpToDateRunnable(this));
    }
}
