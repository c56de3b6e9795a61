package com.daltevex.colormap;

/**
 * The values from start to end that a continuous <code>ColorMapping</code> covers.
 */
public class Interval {

    private final double start;
    private final double end;

    public Interval(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[start=" + start + ", end=" + end + "]";
    }
}
