/*
 * An install4j launcher callback that does nothing when the launched application prepares to shut
 * down or exits.
 */
package com.daltevex.util.update;

import com.install4j.api.launcher.ApplicationLauncher;

public class LaunchUpdateCallback implements ApplicationLauncher.Callback {
    public void prepareShutdown() {

    }

    public void exited(int exitCode) {

    }
}
