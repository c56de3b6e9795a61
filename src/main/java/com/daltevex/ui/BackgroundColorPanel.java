package com.daltevex.ui;

import com.daltevex.color.ColorModel;
import com.daltevex.context.preferences.Preferences;

import java.awt.Color;

public class BackgroundColorPanel extends PaintablePanel {

    private Color background;

    /**
     * Creates a panel whose background color is read from the <code>Preferences</code>.
     *
     * @param prefix    the prefix key
     * @param Preferences the Preferences
     */
    public BackgroundColorPanel(String prefix, Preferences Preferences) {
        // A preference for this class and prefix wins over a class-wide one. With neither, the
        // inherited background is kept.
        if (Preferences.contains(getClass(), prefix, "backgroundColor")) {
            background = ((ColorModel)Preferences.get(getClass(), prefix, "backgroundColor")).getColor();
        } else if (Preferences.contains(getClass().getName() + "." + "backgroundColor")) {
            background = ((ColorModel)Preferences.get(getClass(), "backgroundColor")).getColor();
        } else {
            background = null;
        }
        if (background!=null) {
            setBackground(background);
        }
        // Opaque in every case, so the panel fills its background.
        setOpaque(true);
    }
}
