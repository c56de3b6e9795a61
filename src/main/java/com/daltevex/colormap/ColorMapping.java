package com.daltevex.colormap;

import com.daltevex.color.ColorModel;

/**
 * Maps values to colours.
 */
public interface ColorMapping {

    /**
     * Returns the colour of the specified value.
     *
     * @param value the value
     * @return the colour
     */
    public ColorModel getColor(double value);

    /**
     * Returns the values a continuous mapping covers, or <code>null</code> for a discrete mapping,
     * which takes whole numbers only.
     */
    public Interval getInterval();

}
