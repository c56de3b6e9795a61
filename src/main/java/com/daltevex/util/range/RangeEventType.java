package com.daltevex.util.range;

/**
 * Tells which part of a <code>Range</code> changed.
 */
public enum RangeEventType {

    /**
     * The origin and extent, i.e. the shown window.
     */
    VALUE,

    /**
     * The minimum and maximum.
     */
    LIMITS,
}
