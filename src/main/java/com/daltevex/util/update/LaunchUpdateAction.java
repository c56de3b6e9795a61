/*
 * An action labelled Update... that resets the install4j update schedule and launches the
 * install4j application with the given name, passing a callback that ignores the shutdown and exit
 * notices.
 */
package com.daltevex.util.update;

import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.api.update.UpdateScheduleRegistry;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

public class LaunchUpdateAction extends AbstractAction {
    private final String applicationName;

    public LaunchUpdateAction(String applicationName) {
        super("Update...");
        this.applicationName = applicationName;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        // The returned due flag is discarded, so this call serves only to reset the schedule.
        UpdateScheduleRegistry.checkAndReset();
        try {
            ApplicationLauncher.launchApplication(applicationName, null, true, new LaunchUpdateCallback());
        }
        catch (IOException e1) {
            // A launch failure is only printed; the user is told nothing.
            e1.printStackTrace();
        }
    }
}
