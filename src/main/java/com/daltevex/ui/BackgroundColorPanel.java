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
     * @param preferences the Preferences
     */
    public BackgroundColorPanel(String prefix, Preferences preferences) {
        // A preference for this class and prefix wins over a class-wide one. With neither, the
        // inherited background is kept.
        if (preferences.contains(getClass(), prefix, "backgroundColor")) {
            background = ((ColorModel)preferences.get(getClass(), prefix, "backgroundColor")).getColor();
        } else if (preferences.contains(getClass().getName() + "." + "backgroundColor")) {
            background = ((ColorModel)preferences.get(getClass(), "backgroundColor")).getColor();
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
