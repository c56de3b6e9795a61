/*
 * Startup gate that requires a valid license. When no license is set, or its status is not VALID,
 * it opens the registration dialog, warning first if the key has expired. Afterwards it exits the
 * process with status -1 unless a valid license is present.
 */
package com.daltevex.util.license;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.license.License;
import com.daltevex.license.LicenseStatus;

public class LicenseGuard {

    public static void checkLicense(ApplicationInfo application, RegisterAction registerAction, JFrame frame) {
        // A null action skips every check, including the exit.
        if (registerAction != null) {
            registerAction.setOwnerFrame(frame);

            License license = application.getLicense();
            if (license == null) {
                registerAction.actionPerformed(new ActionEvent(registerAction, 0, null));
            } else {
                if (license.getStatus() != LicenseStatus.VALID) {
                    if (license.getStatus() == LicenseStatus.EXPIRED) {
                        registerAction.showExpiredMessage(frame);
                    }

                    registerAction.actionPerformed(new ActionEvent(registerAction, 0, null));
                }
            }

            // Check again
            license = application.getLicense();
            // The modal dialog has already closed here, so this sees what the user registered;
            // Cancel leaves the old state and ends the process.
            if ((license == null) || (license.getStatus() != LicenseStatus.VALID)) {
                System.err.println("License check failed! Exiting...");
                System.exit(-1);
            }
        }
    }
}
