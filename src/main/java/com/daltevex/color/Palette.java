package com.daltevex.color;

import com.daltevex.colormap.ColorMapping;
import com.daltevex.colormap.Interval;

/**
 * A list of colours addressed by index; as a <code>ColorMapping</code> it is discrete.
 */
public class Palette implements ColorMapping {

    private final ColorModel[] colors;

    public Palette(ColorModel... colors) {
        this.colors = colors;
    }

    /**
     * Returns the colour at the specified index.
     *
     * @param index the index
     * @return the colour
     */
    public ColorModel getColor(int index) {
        return colors[index];
    }

    /**
     * Returns the colour at the specified value, truncated to an index.
     */
    public ColorModel getColor(double value) {
        return getColor((int) value);
    }

    /**
     * A palette is discrete, so it has no interval.
     */
    public Interval getInterval() {
        return null;
    }
}
