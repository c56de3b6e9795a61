package com.daltevex.soom.sync;

import com.daltevex.util.range.Range;
import com.daltevex.util.range.RangeListener;

/**
 * <code>AxisSynchronizer</code> synchronizes the <code>Range</code> objects of two axes such that the
 * aspect ratio is retained.
 * <p>
 * Modifying one axis modifies the other one.
 */
public class AxisSynchronizer {

    Range xRange;
    Range yRange;

    /**
     * Set while one listener updates the other range, so the event that update raises is not
     * echoed back.
     */
    boolean syncing = false;

    final RangeListener xListener = new ForwardSyncListener(this);

    final RangeListener yListener = new BackwardSyncListener(this);

    /**
     * Creates a new <code>AxisSynchronizer</code> object.
     *
     * @param xRange     Range
     * @param yRange     Range
     */
    public AxisSynchronizer(Range xRange, Range yRange) {
        this.xRange = xRange;
        this.yRange = yRange;
        xRange.addListener(xListener);
        yRange.addListener(yListener);
    }


    // ----------------------------------------------------- private


    final void centerRange(Object source, Range range, double shrinkBy) {
        double extent = range.getExtent();
        double position = range.getOrigin() + shrinkBy / 2;
        double size = extent - shrinkBy;

        if (position < range.getMinimum()) {
            position = range.getMinimum();
        }
        if (position + size > range.getMaximum()) {
            position = range.getMaximum() - size;
        }
        range.setValue(source, position, size);
    }

    /**
     * Shows the range's full limits.
     */
    final void fitRange(Object source, Range range) {
        range.setValue(source, range.getMinimum(), range.getMaximum() - range.getMinimum());
    }
}
