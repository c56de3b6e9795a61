/*
 * Animates a Range toward a target origin and end: each timing tick moves both bounds part of the
 * way, and the end of the animation sets them exactly to the targets.
 */
package com.daltevex.animation;

import com.daltevex.util.range.Range;

import org.jdesktop.animation.timing.TimingTarget;

public class InterpolatingTimingTarget implements TimingTarget {

    private Range range;
    private double startValue;
    private double endValue;

    public InterpolatingTimingTarget(Range range, double startValue, double endValue) {
        this.range = range;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * Interpolates from the range's current bounds, not the bounds at the start, so the steps
     * compound: origin 0 with target 10 at fraction 0.5 gives 5, then fraction 0.6 gives 5 + 5 *
     * 0.6 = 8.
     */
    public void timingEvent(float fraction) {
        if (!(range.getOrigin()==startValue && range.getOrigin()+range.getExtent()==endValue)) {
            double start = lerp(range.getOrigin(), startValue, fraction);
            double end = lerp(range.getOrigin() + range.getExtent(), endValue, fraction);
            applyRange(start, end);
        }
    }

    private static double lerp(double start, double end, double fraction) {
        return start + (end - start) * fraction;
    }

    public void begin() {
        if (range.getOrigin() == startValue &&
                !(range.getOrigin()+range.getExtent()==endValue)) {
        }
    }

    public void end() {
        applyRange(startValue, endValue);
    }

    public void repeat() {
    }

    /**
     * Passes this target as the event source; the axis sync listeners ignore TimingTarget sources,
     * so animated steps do not resize the other axis.
     */
    private void applyRange(double start, double end) {
		range.setValue(this, start, end - start);
    }

}
