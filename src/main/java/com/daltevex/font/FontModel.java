package com.daltevex.font;

import java.awt.Font;
import java.io.Serializable;

/**
 * A font as stored in the preferences.
 */
public class FontModel implements Serializable {

    private final Font font;

    public FontModel(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
