package com.daltevex.soom.sync;

import com.daltevex.util.range.Range;
import com.daltevex.util.range.RangeListener;

import java.awt.Component;

/**
 * <code>RangeSynchronizer</code> synchronizes the <code>Range</code> objects of two axes such that the
 * aspect ratio is retained.
 * <p>
 * Changing the size of the component associated to this <code>RangeSynchronizer</code> rescales both ranges.
 */
public class RangeSynchronizer {

    private Component component;

    final Range xRange;
    final Range yRange;

    final RangeListener xListener = new XRangeListener(this);

    final RangeListener yListener = new YRangeListener(this);

    Double minX;
    Double maxX;
    Double minY;
    Double maxY;

    /**
     * Creates a new <code>RangeSynchronizer</code> object.
     *
     * @param xRange     Range
     * @param yRange     Range
     * @param component  the component whose size is tracked
     */
    public RangeSynchronizer(Range xRange, Range yRange, Component component) {
        this.component = component;

        this.xRange = xRange;
        this.yRange = yRange;
        xRange.addWeakListener(xListener);
        yRange.addWeakListener(yListener);

        // add to listener
        component.addComponentListener(new ComponentResizeListener(this, xRange, yRange));
    }

    /**
     * Rescales the specified ranges.
     */
    final void rescale(Range xAxisRange, Range yAxisRange) {
        // Does nothing until a LIMITS event has been seen on both axes, because the bounds start
        // as null.
        if (maxX != null && minX != null && maxY != null && minY != null) {
            // compute the common scale of both axes
            double scale = Math.max(
                    (maxX - minX) / (getComponent().getWidth()),
                    (maxY - minY) / (getComponent().getHeight()));
            // A zero width or height gives infinity, so nothing is rescaled.
            if (Double.isInfinite(scale)) {
                return;
            }

            layoutAxis(component.getWidth(), scale, xAxisRange, minX, maxX);
            layoutAxis(component.getHeight(), scale, yAxisRange, minY, maxY);
        }
    }

    public Component getComponent() {
        return component;
    }

    // ----------------------------------------------------- private


    private void layoutAxis(int size, double scale, Range range, double minData, double maxData) {
        // Spare is negative when there are more pixels than the data needs. Half is applied to
        // each end: scale 1 with x 0..100 on 200 px gives limits -50..150.
        final double spare = (maxData - minData) - scale * size;

        minData += spare / 2;
        maxData -= spare / 2;

        // retain domain and range of old range so it can be translated to the new range
        final double oldDomain = maxData - minData;
        final double newRange = range.getExtent() / (range.getMaximum() - range.getMinimum());
        final double position = (range.getOrigin() - range.getMinimum()) / (range.getMaximum() - range.getMinimum());

        // Both calls use owner() as source, so the axis listeners skip them and keep the unpadded
        // data bounds.
        range.setLimits(owner(), minData, maxData);
        range.setValue(owner(), oldDomain * position + minData, oldDomain * newRange);
    }

    final Object owner() {
        return this;
    }

}
