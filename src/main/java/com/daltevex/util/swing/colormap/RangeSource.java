package com.daltevex.util.swing.colormap;

/**
 * Chooses where Colormap takes its displayed min and max from.
 */
public enum RangeSource {
    /**
     * Use the data range.
     */
    Data,
    /**
     * Derive the range from the colormap.
     */
    Colormap
    ;
}
