/*
 * Closes the registration dialog when Cancel fires by disposing it without touching the license,
 * so the modal show returns and the previous license state stays.
 */
package com.daltevex.util.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CancelListener implements ActionListener {
    final JDialog dialog;
    final RegisterDialogTask task;

    CancelListener(RegisterDialogTask task, JDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        dialog.dispose();
    }
}
