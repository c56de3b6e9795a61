package com.daltevex.soom.lens.zoom;

/**
 * Distorts unit positions (0..1) of a lens, e.g. to magnify a part of it.
 */
public interface ZoomFunction {

    /**
     * Maps an undistorted unit position to its distorted position.
     */
    public double transform(double x);

    /**
     * Inverse of transform.
     */
    public double inverseTransform(double x);

}
