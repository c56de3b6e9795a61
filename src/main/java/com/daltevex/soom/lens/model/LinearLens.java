package com.daltevex.soom.lens.model;

import com.daltevex.soom.lens.zoom.ZoomFunction;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <code>LinearLens</code> determines the mapping between coordinate space (e.g. mouse x position, the plot points) and axis space (e.g. axis, depends one axis position and orientation).
 * <pre>
 * <p/>
 * World coordinate space
 * <p/>
 *    axis  +---+--------------------------->
 *          |
 *          |  World coordinate axis scaler
 *          |    }--{axisMin, axisMax}
 *          |
 *    mouse |  Screen coordinate axis scaler
 *          |    }--{0, screenSize}
 *          |
 *          v  Screen coordinate space
 * <pre>
 */
public class LinearLens implements Lens {

    /**
     * The zoom function of the axis.
     * <p>
     * It is <code>null</code> if it is the identity function.
     */
    private ZoomFunction zoom = null;

    /**
     * If <code>true</code> the screen space is reversed.
     */
    private boolean screenReversed = false;

    /**
     * If <code>true</code> the world space is reversed.
     */
    private boolean worldReversed = false;

    /**
     * The screen size.
     */
    private int screenSize;

    /**
     * The minimal world coordinate value displayed on the axis.
     */
    private double worldMin;

    /**
     * The maximum world coordinate value displayed on the axis.
     */
    private double worldMax;

    /**
     * The world span.
     * <p>
     * Equals <code>worldMax - worldMin</code>.
     */
    private double worldSpan;

    /**
     * The listeners.
     */
    private final List listeners = new CopyOnWriteArrayList();

    /**
     * Used only through this() from the public constructors.
     */
    private LinearLens() {
    }

    /**
     * Creates a new instance.
     *
     * @param screenSize the screen size in pixel
     * @param worldMin   the minimum world coordinate value
     * @param worldMax   the maximum world coordinate value
     */
    public LinearLens(int screenSize, double worldMin, double worldMax) {
        this();
        this.screenSize = screenSize;
        this.worldMax = worldMax;
        this.worldMin = worldMin;
        // The span is computed once here. No setter changes the world bounds, so it stays equal to
        // worldMax - worldMin.
        this.worldSpan = worldMax - worldMin;
    }

    /**
     * Creates a new instance.
     *
     * @param worldMin   the minimum world coordinate value
     * @param worldMax   the maximum world coordinate value
     */
    public LinearLens(double worldMin, double worldMax) {
        this(0, worldMin, worldMax);
    }

    /**
     * Fires even when the value is unchanged, unlike setScreenSize.
     */
    public void setScreenReversed(boolean screenReversed) {
        this.screenReversed = screenReversed;
        fire(new LensEvent(this, this, CoordinateSpace.Screen));
    }

    public void setWorldReversed(boolean worldReversed) {
        this.worldReversed = worldReversed;
        fire(new LensEvent(this, this, CoordinateSpace.World));
    }

    public void setZoom(ZoomFunction zoom) {
        this.zoom = zoom;
        fire(new LensEvent(this, this, CoordinateSpace.Zoom));
    }



    public int getScreenSize() {
        return screenSize;
    }

    public double getWorldMin() {
        return worldMin;
    }

    public double getWorldMax() {
        return worldMax;
    }

    /**
     * Sets the screen size.
     *
     * @param screenSize the new screen size
     */
    public void setScreenSize(int screenSize) {
        // Fires only on an actual change.
        if (this.screenSize != screenSize) {
            this.screenSize = screenSize;
            fire(new LensEvent(this, this, CoordinateSpace.Screen));
        }
    }

    /**
     * Maps screen x coordinate to world coordinate.
     *
     * @param x the screen x coordinate in pixel
     * @return the world coordinate
     */
    public final double screenToWorld(int x) {
        // Pixels 0..screenSize-1 map onto 0..1, so the last pixel reaches worldMax; with 101
        // pixels, x = 50 gives 0.5. The steps run in the reverse order of worldToScreen, so round
        // trips agree apart from truncation.
        double result = (double) x / (screenSize - 1);
        if (screenReversed) {
            result = 1.0 - result;
        }
        if (worldReversed) {
            result = 1.0 - result;
        }
        if (zoom != null) {
            result = zoom.inverseTransform(result);
        }
        // For example, 0.5 with world 10..30 gives 20.
        result = result * worldSpan + worldMin;
        return result;
    }

    /**
     * Maps world x coordinate to screen coodinate.
     *
     * @param x the world x coordinate
     * @return the screen coordinate in pixel
     */
    public final int worldToScreen(double x) {
        // Normalise, zoom, then world reversal and screen reversal: the exact reverse of
        // screenToWorld.
        double result = (x - worldMin) / worldSpan;
        if (zoom != null) {
            result = zoom.transform(result);
        }
        if (worldReversed) {
            result = 1.0 - result;
        }
        if (screenReversed) {
            result = 1.0 - result;
        }
        // Truncates toward zero rather than rounding. World values outside the bounds give pixels
        // outside 0..screenSize-1.
        return (int) (result * (screenSize - 1));
    }

    /**
     * Map a world coordinate value in a coordinate axis to a value between 0 and 1.
     *
     * @param x the world coordinate value
     * @return the coordinate value between 0 and 1
     */
    public final double worldToUnit(double x) {
        return (x - worldMin) / worldSpan;
    }

    /**
     * Registers a <code>LensListener</code>.
     *
     * @param listener the listener
     */
    public void addListener(LensListener listener) {
        listeners.add(listener);
    }

    /**
     * Fires event.
     *
     * @param event the event
     */
    void fire(LensEvent event) {
        // The copy-on-write list iterates over a snapshot. A listener added during fire does not
        // receive the current event.
        for (Iterator i = listeners.iterator(); i.hasNext(); ) {
            LensListener listener = (LensListener) i.next();
            listener.onEvent(event);
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + " [screenSize=" + getScreenSize() + ", worldMin=" + getWorldMin() + ", worldMax=" + getWorldMax() + "]";
    }

}
