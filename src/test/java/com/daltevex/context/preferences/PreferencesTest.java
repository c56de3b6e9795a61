/*
 * Checks Preferences lookup by keys built from a class name and an optional sub-name, the getters
 * that take a default, and contains. It also checks that put notifies each added listener with the
 * store itself, and stops once the listener is removed.
 */
package com.daltevex.context.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PreferencesTest {

    @Test
    void classScopedKeysDefaultsAndContains() {
        Preferences preferences = new Preferences();
        preferences.put("java.lang.String.color", "plain");
        preferences.put("java.lang.String.main.color", "main");

        // A class-scoped key is the class name, a dot and the key. A sub-name goes between them,
        // giving java.lang.String.main.color.
        assertEquals("plain", preferences.get(String.class, "color"));
        assertEquals("main", preferences.get(String.class, "main", "color"));
        assertEquals("main", preferences.get(String.class, "main", "color", "default"));
        // java.lang.String.side.color is absent, so the default is returned. There is no fallback
        // to the existing java.lang.String.color.
        assertEquals("default", preferences.get(String.class, "side", "color", "default"));
        assertEquals(7, preferences.get("missing", 7));
        // A missing key without a default gives null.
        assertNull(preferences.get("missing"));
        assertTrue(preferences.contains(String.class, "main", "color"));
        assertFalse(preferences.contains(String.class, "side", "color"));
        assertTrue(preferences.contains("java.lang.String.color"));
    }

    @Test
    void putNotifiesListenersUntilRemoved() {
        Preferences preferences = new Preferences();
        List<Preferences> told = new ArrayList<Preferences>();
        ChangeListener listener = e -> told.add(e.getPreferences());
        preferences.addListener(listener);

        preferences.put("a", 1);
        assertEquals(1, told.size());
        // The event carries the very store the value was put into.
        assertSame(preferences, told.get(0));

        preferences.removeListener(listener);
        preferences.put("a", 2);
        // After removal the put still stores 2, but the listener list stays at one entry.
        assertEquals(1, told.size());
        assertEquals(2, preferences.get("a"));
    }
}
