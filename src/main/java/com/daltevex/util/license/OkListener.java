/*
 * Forwards an OK click to the owning action, which validates the entered name and key and closes
 * the dialog only when they form a valid license.
 */
package com.daltevex.util.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class OkListener implements ActionListener {
    final RegisterPanel panel;
    final JDialog dialog;
    final RegisterDialogTask task;

    OkListener(RegisterDialogTask task, RegisterPanel panel, JDialog dialog) {
        this.task = task;
        this.panel = panel;
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        task.owner.submitRegistration(panel, dialog);
    }
}
