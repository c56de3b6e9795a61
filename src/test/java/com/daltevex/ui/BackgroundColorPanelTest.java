/*
 * Checks how BackgroundColorPanel looks up its background in Preferences. A key with the panel's
 * name between the class name and ".backgroundColor" wins, and the plain class key is the fallback
 * for a name that has no entry of its own.
 */
package com.daltevex.ui;

import com.daltevex.color.RGBColorModel;
import com.daltevex.context.preferences.Preferences;
import org.junit.jupiter.api.Test;

import java.awt.Color;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BackgroundColorPanelTest {

    @Test
    void prefixedColourWinsOverTheClassColour() {
        Preferences prefs = new Preferences();
        String key = BackgroundColorPanel.class.getName();
        prefs.put(key + ".backgroundColor", new RGBColorModel(1, 1, 1));
        prefs.put(key + ".main.backgroundColor", new RGBColorModel(2, 2, 2));
        // "main" has its own entry and gets (2,2,2); "other" has none and falls back to the class
        // colour.
        assertEquals(new Color(2, 2, 2), new BackgroundColorPanel("main", prefs).getBackground());
        assertEquals(new Color(1, 1, 1), new BackgroundColorPanel("other", prefs).getBackground());
    }
}
