package com.daltevex.util.range;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A window (origin and extent) inside limits (minimum and maximum), e.g. the visible part of an
 * axis. Every change is told to the listeners with the object that made it as source.
 */
public class Range {

    private double minimum;
    private double maximum;
    private double origin;
    private double extent;

    /**
     * The listeners, each either a <code>RangeListener</code> or a weak reference to one.
     */
    private final List listeners = new CopyOnWriteArrayList();

    /**
     * Creates a new instance that shows its whole limits.
     *
     * @param minimum the minimum
     * @param maximum the maximum
     */
    public Range(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.origin = minimum;
        this.extent = maximum - minimum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getOrigin() {
        return origin;
    }

    public double getExtent() {
        return extent;
    }

    /**
     * Sets the shown window and fires a VALUE event. The window is not clamped to the limits.
     *
     * @param source the object making the change
     * @param origin the new origin
     * @param extent the new extent
     */
    public void setValue(Object source, double origin, double extent) {
        this.origin = origin;
        this.extent = extent;
        fire(new RangeEvent(source, this, RangeEventType.VALUE));
    }

    /**
     * Sets the limits and fires a LIMITS event. The window is left as it is.
     *
     * @param source  the object making the change
     * @param minimum the new minimum
     * @param maximum the new maximum
     */
    public void setLimits(Object source, double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        fire(new RangeEvent(source, this, RangeEventType.LIMITS));
    }

    /**
     * Registers a <code>RangeListener</code>.
     *
     * @param listener the listener
     */
    public void addListener(RangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Registers a <code>RangeListener</code> that this range does not keep alive; it is dropped
     * once nothing else refers to it.
     *
     * @param listener the listener
     */
    public void addWeakListener(RangeListener listener) {
        listeners.add(new WeakReference(listener));
    }

    private void fire(RangeEvent event) {
        for (Iterator i = listeners.iterator(); i.hasNext(); ) {
            Object entry = i.next();
            if (entry instanceof WeakReference) {
                RangeListener listener = (RangeListener) ((WeakReference) entry).get();
                if (listener == null) {
                    listeners.remove(entry);
                } else {
                    listener.onChanged(event);
                }
            } else {
                ((RangeListener) entry).onChanged(event);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[minimum=" + minimum + ", maximum=" + maximum + ", origin=" + origin + ", extent=" + extent + "]";
    }
}
