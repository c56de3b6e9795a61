/*
 * Gives each test a fresh temporary folder as the daltevex.home system property. It checks that
 * ApplicationContext saves preferences that a new context reads back, and that it finds resources.
 * It also checks that it relabels actions when a label preference changes, and relabels localized
 * actions when a LanguageAction switches the locale.
 */
package com.daltevex.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.io.File;
import java.util.Locale;

import javax.swing.Action;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.swing.actions.ExitAction;
import com.daltevex.util.swing.actions.LanguageAction;
import com.daltevex.util.swing.actions.LocalizedAction;

class ApplicationContextTest {

    @TempDir
    File home;

    @BeforeEach
    void pointHome() {
        // A separate home per test keeps preferences saved by one test out of the next. Clearing
        // the property afterwards stops later tests from seeing a folder that no longer exists.
        System.setProperty("daltevex.home", home.getPath());
    }

    @AfterEach
    void resetHome() {
        System.clearProperty("daltevex.home");
    }

    @Test
    void savedPreferencesAreReadByANewContext() {
        ApplicationContext context = new ApplicationContext("testapp");
        Preferences preferences = context.getPreferences();
        preferences.put("width", 640);
        preferences.put("saved", Boolean.TRUE);
        preferences.put("name", "report");
        preferences.put("color", Color.ORANGE);
        // Integers, booleans, strings and colours survive saving. This plain Object must come back
        // as null.
        preferences.put("ignored", new Object());
        context.savePreferences();

        // A separate context for the same name must read what the first one saved.
        Preferences reread = new ApplicationContext("testapp").getPreferences();
        assertEquals(640, reread.get("width"));
        assertEquals(Boolean.TRUE, reread.get("saved"));
        assertEquals("report", reread.get("name"));
        assertEquals(Color.ORANGE, reread.get("color"));
        assertNull(reread.get("ignored"));
    }

    @Test
    void resourcesComeFromTheApplicationFolder() {
        ApplicationContext context = new ApplicationContext("testapp");
        // An existing resource gives a non-null result, and an absent one gives null.
        assertNotNull(context.getResource("labels.properties"));
        assertNull(context.getResource("missing.gif"));
    }

    @Test
    void actionsRelabelOnAPreferenceChange() {
        ApplicationContext context = new ApplicationContext("testapp");
        ExitAction exit = new ExitAction(context, context.getPreferences());
        // Without a preference the exit action is named "Quit". Putting action.exit.label renames
        // it immediately.
        assertEquals("Quit", exit.getValue(Action.NAME));

        context.getPreferences().put("action.exit.label", "Leave");
        assertEquals("Leave", exit.getValue(Action.NAME));
    }

    @Test
    void languageSwitchRelabelsThroughTheBundle() {
        ApplicationContext context = new ApplicationContext("testapp");
        // Fixing the locale to English makes the starting labels independent of the machine's
        // default locale.
        context.setLocale(Locale.ENGLISH);
        LocalizedAction open = new LocalizedAction("Open", "action.open.label", true, context) {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            }
        };
        LanguageAction german = new LanguageAction("German", Locale.GERMAN, context, context.getPreferences());
        assertEquals("Open file...", open.getValue(Action.NAME));
        // Locale.GERMAN.getDisplayName() is rendered in the default locale, so the expected name
        // is computed the same way rather than written out.
        assertEquals("Deutsch / " + Locale.GERMAN.getDisplayName(), german.getValue(Action.NAME));

        // The event is null, so actionPerformed must not depend on it.
        german.actionPerformed(null);

        assertEquals(Locale.GERMAN, context.getLocale());
        assertEquals("Datei öffnen...", open.getValue(Action.NAME));
    }
}
