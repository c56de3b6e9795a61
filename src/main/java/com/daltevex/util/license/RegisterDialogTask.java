/*
 * Builds and shows the modal registration dialog, wires its OK and Cancel buttons, and first warns
 * when the stored credentials have expired.
 */
package com.daltevex.util.license;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

import com.daltevex.license.License;
import com.daltevex.license.LicenseStatus;

class RegisterDialogTask implements Runnable {
    final RegisterAction owner;

    RegisterDialogTask(RegisterAction owner) {
        this.owner = owner;
    }

    public void run() {
        JDialog dialog = new JDialog(owner.ownerFrame, (String) owner.resources.get("action.register.title", "Enter License Data"), true);
        // The window close button does nothing, so the dialog ends only through OK with a valid
        // license or through Cancel.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        // Subcomponents
        RegisterPanel panel = new RegisterPanel(owner.resources);
        dialog.setContentPane(panel);

        // Control panel
        panel.getOkButton().addActionListener(new OkListener(this, panel, dialog));
        panel.getCancelButton().addActionListener(new CancelListener(this, dialog));

        // If current license is expired, show a message
        License license = owner.loadLicense(owner.resources);
        // Loading the stored credentials installs them if they are valid; an expired key shows the
        // warning before the dialog appears.
        if (license.getStatus() == LicenseStatus.EXPIRED) {
            owner.showExpiredMessage(owner.ownerFrame);
        }

        dialog.pack();
        dialog.setLocationRelativeTo(owner.ownerFrame);
        dialog.setVisible(true);
    }
}
