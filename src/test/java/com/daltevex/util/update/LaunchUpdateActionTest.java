/*
 * Runs LaunchUpdateAction for the id "updater" with the launcher property set to a touch command
 * that creates a marker file. The file must exist as soon as the action returns. The test does not
 * run on Windows.
 */
package com.daltevex.util.update;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.DisabledOnOs;
import org.junit.jupiter.api.condition.OS;
import org.junit.jupiter.api.io.TempDir;

class LaunchUpdateActionTest {

    @Test
    @DisabledOnOs(OS.WINDOWS)
    void launchesTheUpdaterAndWaitsForIt(@TempDir Path dir) {
        final Path marker = dir.resolve("launched");
        System.setProperty("install4j.launcher.updater", "touch " + marker);
        try {
            new LaunchUpdateAction("updater").actionPerformed(null);
        } finally {
            // Cleared in finally so that a failing launch cannot leave the property set for later
            // tests.
            System.clearProperty("install4j.launcher.updater");
        }
        assertTrue(Files.exists(marker));
    }
}
