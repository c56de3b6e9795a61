package com.daltevex.color;

import java.awt.Color;
import java.io.Serializable;

/**
 * An opaque colour from its red, green and blue parts (0 to 255).
 */
public class RGBColorModel implements ColorModel, Serializable {

    private final Color color;

    public RGBColorModel(int red, int green, int blue) {
        color = new Color(red, green, blue);
    }

    public Color getColor() {
        return color;
    }

    public int getRGB() {
        return color.getRGB();
    }

    public Object getNative() {
        return color;
    }
}
