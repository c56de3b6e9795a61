/*
 * Runs UpdateAction against a file of offered versions and records which follow-up action it
 * calls. action writes the versions to a temporary file, points "install4j.updateUrl" at it and
 * sets the installed version to 1.9. It also registers recorders that append "update" or "no
 * update" to followUps. Both properties are cleared after each test.
 */
package com.daltevex.util.update;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;
import com.install4j.api.update.UpdateScheduleRegistry;

class UpdateActionTest {

    @TempDir
    Path dir;
    private final List<String> followUps = new ArrayList<String>();

    /**
     * An action for installed version 1.9 whose descriptor offers the given versions.
     */
    private UpdateAction action(boolean onlyWhenScheduled, String... offered) throws IOException {
        // Versions are written one per line, always to the same file, so each call replaces what
        // an earlier call offered.
        final Path descriptor = Files.write(dir.resolve("updates.txt"), Arrays.asList(offered));
        System.setProperty("install4j.updateUrl", descriptor.toUri().toString());
        System.setProperty("install4j.installedVersion", "1.9");
        final UpdateAction action = new UpdateAction("example", new ApplicationInfo("Example", new Version("1.9", null)),
                onlyWhenScheduled, null);
        action.setUpdateAction(recorder("update"));
        action.setNoUpdateAction(recorder("no update"));
        return action;
    }

    private AbstractAction recorder(final String name) {
        return new AbstractAction(name) {
            public void actionPerformed(ActionEvent e) {
                followUps.add(name);
            }
        };
    }

    @AfterEach
    void clearProperties() {
        System.clearProperty("install4j.updateUrl");
        System.clearProperty("install4j.installedVersion");
    }

    @Test
    void runsTheUpdateActionOnlyForANewerVersion() throws IOException {
        // "1.10" must count as newer than 1.9, so versions are compared part by part (10 > 9) and
        // not as text. This run adds "update".
        action(false, "# offered", "1.2", "1.10").actionPerformed(null);
        // Only 1.9, a blank line and 1.8.5 are offered, none newer, so this run adds "no update".
        action(false, "1.9", "", "1.8.5").actionPerformed(null);
        final UpdateAction withoutDescriptor = action(false, "2.0");
        System.clearProperty("install4j.updateUrl");
        // The descriptor URL is cleared before this run. The list ending after two entries shows
        // that this run calls neither follow-up, even though 2.0 is offered.
        withoutDescriptor.actionPerformed(null);
        assertEquals(Arrays.asList("update", "no update"), followUps);
    }

    @Test
    void skipsTheCheckWhenOnlyScheduledAndNoneIsDue() throws IOException {
        // With checkAndReset called first and onlyWhenScheduled true, the action calls neither
        // follow-up, although 2.0 is newer than 1.9.
        UpdateScheduleRegistry.checkAndReset();
        action(true, "2.0").actionPerformed(null);
        assertEquals(Arrays.asList(), followUps);
    }
}
