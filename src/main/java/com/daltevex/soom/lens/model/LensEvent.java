package com.daltevex.soom.lens.model;

/**
 * A coordinate axis event.
 */
public class LensEvent {

    /**
     * The source of the event is the object.
     */
    private final Object source;

    /**
     * The changed coordinate axis model.
     */
    private final Lens coordinateAxisModel;

    /**
     * The changed coordinate space.
     */
    private final CoordinateSpace coordinateSpace;

    /**
     * The shown lenses pass themselves as both source and lens. coordinateSpace names the part
     * that changed, and toString omits it.
     */
    public LensEvent(Object source, Lens coordinateAxisModel, CoordinateSpace coordinateSpace) {
        this.source = source;
        this.coordinateAxisModel = coordinateAxisModel;
        this.coordinateSpace = coordinateSpace;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[source=" + source +
                ", coordinateAxisModel=" + coordinateAxisModel +
                "]";
    }
}
