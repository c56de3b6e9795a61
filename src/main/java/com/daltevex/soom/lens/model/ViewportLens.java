package com.daltevex.soom.lens.model;

import com.daltevex.soom.lens.zoom.ZoomFunction;
import com.daltevex.util.range.Range;
import com.daltevex.util.range.RangeListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lens whose world window is the current value of a Range, read afresh on every call. Any range
 * change is relayed as a World event.
 */
public class ViewportLens implements Lens {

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

    private Range range;

    /**
     * The listeners.
     */
    private final List listeners;

    private final RangeListener rangeListener = new ViewportRangeListener(this);

    /**
     * Gives ViewportRangeListener this lens to use as event source and lens.
     */
    final ViewportLens self() {
        return this;
    }

    private ViewportLens() {
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Creates a new instance.
     *
     * @param screenSize the screen size in pixel
     * @param range the range used for this Lens
     */
    public ViewportLens(int screenSize, Range range) {
        this();
        this.screenSize = screenSize;
        this.range = range;
        // The lens registers with the range for as long as the range keeps its listener.
        range.addListener(rangeListener);
    }

    /**
     * Creates a new instance.
     *
     * @param range the range used for this Lens
     */
    public ViewportLens(Range range) {
        this(0, range);
    }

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
        if (worldReversed) {
            // Reversal mirrors the window within the range limits. With limits 0..100, origin 20
            // and extent 30, the window becomes 50..80.
            return range.getMinimum() + (range.getMaximum() - (range.getOrigin() + range.getExtent()));
        } else {
            return range.getOrigin();
        }
    }

    public double getWorldMax() {
        if (worldReversed) {
            return range.getMinimum() + (range.getMaximum() - range.getOrigin());
        } else {
            return range.getOrigin() + range.getExtent();
        }
    }

    public double getWorldSpan() {
        // Equal to the extent whether reversed or not.
        return range.getExtent();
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
        // Pixels 0..screenSize-1 map onto 0..1, undone in the reverse order of worldToScreen. The
        // world window comes from the range at the time of the call.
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
        result = result * getWorldSpan() + getWorldMin();
        return result;
    }

    /**
     * Maps world x coordinate to screen coodinate.
     *
     * @param x the world x coordinate
     * @return the screen coordinate in pixel
     */
    public final int worldToScreen(double x) {
        double result = (x - getWorldMin()) / getWorldSpan();
        if (zoom != null) {
            result = zoom.transform(result);
        }
        if (worldReversed) {
            result = 1.0 - result;
        }
        if (screenReversed) {
            result = 1.0 - result;
        }
        // Truncates toward zero. Values outside the current window map outside 0..screenSize-1.
        return (int) (result * (screenSize - 1));
    }

    /**
     * Map a world coordinate value in a coordinate axis to a value between 0 and 1.
     *
     * @param x the world coordinate value
     * @return the coordinate value between 0 and 1
     */
    public final double worldToUnit(double x) {
        return (x - getWorldMin()) / getWorldSpan();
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
        // Iterates over a snapshot of the copy-on-write list. Listeners added meanwhile miss the
        // current event.
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            LensListener listener = (LensListener) i.next();
            listener.onEvent(event);
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + " [screenSize=" + getScreenSize() + ", worldMin=" + getWorldMin() + ", worldMax=" + getWorldMax() + "]";
    }

}
