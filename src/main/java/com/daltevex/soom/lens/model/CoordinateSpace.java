package com.daltevex.soom.lens.model;

/**
 * Tags a LensEvent with the part of a Lens that changed.
 */
public enum CoordinateSpace {

    /**
     * The world coordinate space.
     */
    World,

    /**
     * The screen coordinate space.
     */
    Screen,

    /**
     * The viewport coordinate space.
     */
    Viewport,

    /**
     * The zoom function.
     */
    Zoom,
}
