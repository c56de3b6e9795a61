/*
 * Asks the user on the event dispatch thread whether to update now, through
 * UpdateAvailableRunnable, and on yes runs the given launch update action. The fields are
 * package-visible so that runnable can read the parent, the application info and the launch
 * action.
 */
package com.daltevex.util.update;

import com.daltevex.application.ApplicationInfo;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

public class UpdateAvailableAction extends AbstractAction {

    final Component parent;
    final ApplicationInfo application;
    final LaunchUpdateAction updateAction;

    public UpdateAvailableAction(final Component parent, final ApplicationInfo application, final LaunchUpdateAction updateAction) {
        super("No update...");
        this.parent = parent;
        this.application = application;
        this.updateAction = updateAction;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(final ActionEvent e) {
        // The triggering event is handed along so the launch action receives that same event.
        SwingUtilities.invokeLater(new UpdateAvailableRunnable(this, e));
    }
}
