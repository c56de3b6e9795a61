package com.daltevex.color;

import java.awt.Color;

/**
 * A colour as stored in the preferences and handed out by colour mappings.
 */
public interface ColorModel {

    Color getColor();

    /**
     * The colour as a packed ARGB value.
     */
    int getRGB();

    /**
     * The platform's colour object, here the java.awt.Color.
     */
    Object getNative();
}
