/*
 * Matches the y range's zoom level to the x range's whenever the x range's value is changed by a
 * source other than an animation.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.RangeEvent;
import com.daltevex.util.range.RangeEventType;
import com.daltevex.util.range.RangeListener;

import org.jdesktop.animation.timing.TimingTarget;

class ForwardSyncListener implements RangeListener {

    final AxisSynchronizer owner;

    ForwardSyncListener(AxisSynchronizer owner) {
        this.owner = owner;
    }

    public void onChanged(RangeEvent rangeEvent) {
        if (!(rangeEvent.getSource() instanceof TimingTarget) && rangeEvent.getType() == RangeEventType.VALUE && !owner.syncing) {
            // The shared syncing flag stops the change made to y from being echoed back to x by
            // BackwardSyncListener.
            owner.syncing = true;
            // If x shows its full limits, y is reset to its full limits too.
            if (owner.xRange.getOrigin() == owner.xRange.getMinimum() && owner.xRange.getExtent() == owner.xRange.getMaximum() - owner.xRange.getMinimum()) {
                owner.fitRange(rangeEvent.getSource(), owner.yRange);
            } else {
                double ratio = owner.xRange.getExtent() / (owner.xRange.getMaximum() - owner.xRange.getMinimum());
                // Example: x extent 50 of limits 0..100 gives ratio 0.5; y extent 30 of limits
                // 0..40 gives shrinkBy 30 - 20 = 10, so y becomes 20 wide, shifted 5 up.
                double shrinkBy = owner.yRange.getExtent() - (owner.yRange.getMaximum() - owner.yRange.getMinimum()) * ratio;
                owner.centerRange(rangeEvent.getSource(), owner.yRange, shrinkBy);
            }
            owner.syncing = false;
        }

    }
}
