// Stand-in for the install4j runtime's com.install4j.api.update.UpdateScheduleRegistry, which no
// public registry serves. Only what the library calls is here: a daily schedule whose last check is
// kept with java.util.prefs.
package com.install4j.api.update;

import java.util.prefs.Preferences;

/**
 * Decides whether a scheduled update check is due.
 */
public class UpdateScheduleRegistry {

    private static final String LAST_CHECK_KEY = "lastCheck";
    private static final long INTERVAL = 24L * 60 * 60 * 1000;

    private UpdateScheduleRegistry() {
    }

    /**
     * A check is due when none is recorded or the last one is older than a day; a due check is
     * recorded as made now, so the next one is due a day later.
     *
     * @return true when a check is due.
     */
    public static boolean checkAndReset() {
        final Preferences node = Preferences.userNodeForPackage(UpdateScheduleRegistry.class);
        final long now = System.currentTimeMillis();
        final long lastCheck = node.getLong(LAST_CHECK_KEY, -1);
        if (lastCheck >= 0 && now - lastCheck < INTERVAL)
            return false;
        node.putLong(LAST_CHECK_KEY, now);
        return true;
    }
}
