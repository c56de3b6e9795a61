/*
 * Shows a yes/no dialog naming the application and fires the owner's launch update action with the
 * stored event only on a yes answer; no, or closing the dialog, does nothing.
 */
package com.daltevex.util.update;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

class UpdateAvailableRunnable implements Runnable {
    final ActionEvent event;
    final UpdateAvailableAction owner;

    UpdateAvailableRunnable(UpdateAvailableAction owner, ActionEvent event) {

        this.owner = owner;
        this.event = event;
    }

    public void run() {
        if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(owner.parent, "A new version of " +
                    owner.application.getName() + " is available! Do you want to update now?", "New version available",
                JOptionPane.YES_NO_OPTION))
            owner.updateAction.actionPerformed(event);
    }
}
