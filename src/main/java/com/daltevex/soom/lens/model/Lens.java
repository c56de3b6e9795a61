package com.daltevex.soom.lens.model;

import com.daltevex.soom.lens.zoom.ZoomFunction;

/**
 * Maps between world values and pixel positions along one axis.
 */
public interface Lens  {

    public void setScreenSize(int size);

    /**
     * Sets whether the screen space is reversed.
     */
    public void setScreenReversed(boolean reversed);

    public void setWorldReversed(boolean reversed);

    /**
     * Sets the zoom function.
     */
    public void setZoom(ZoomFunction zoom);

    /**
     * Converts the specified screen coordinate into a the correspond coordinate value of this <code>Lens</code>.
     *
     * @param x the screen coordinate
     * @return returns the world coordinate value in the world coordinate space of this <code>Lens</code>.
     */
    public double screenToWorld(int x);


    /**
     * Inverse of screenToWorld, truncated to an int pixel.
     */
    public int worldToScreen(double x);

    /**
     * Fraction of the visible world span, ignoring zoom and reversal. Values outside the world
     * bounds fall outside 0..1.
     */
    public double worldToUnit(double x);


    /**
     * Registers a <code>LensListener</code>.
     *
     * @param listener the listener
     */
    public void addListener(LensListener listener);

}
