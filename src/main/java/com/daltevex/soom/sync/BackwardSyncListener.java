/*
 * Matches the x range's zoom level to the y range's whenever the y range's value is changed by a
 * source other than an animation.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.RangeEvent;
import com.daltevex.util.range.RangeEventType;
import com.daltevex.util.range.RangeListener;

import org.jdesktop.animation.timing.TimingTarget;

class BackwardSyncListener implements RangeListener {

    final AxisSynchronizer owner;

    BackwardSyncListener(AxisSynchronizer owner) {
        this.owner = owner;
    }

    public void onChanged(RangeEvent rangeEvent) {
        if (!(rangeEvent.getSource() instanceof TimingTarget) && rangeEvent.getType() == RangeEventType.VALUE && !owner.syncing) {
            // The shared syncing flag stops the change made to x from being echoed back to y by
            // ForwardSyncListener.
            owner.syncing = true;
            // If y shows its full limits, x is reset to its full limits too.
            if (owner.yRange.getOrigin() == owner.yRange.getMinimum() && owner.yRange.getExtent() == owner.yRange.getMaximum() - owner.yRange.getMinimum()) {
                owner.fitRange(rangeEvent.getSource(), owner.xRange);
            } else {
                double ratio = owner.yRange.getExtent() / (owner.yRange.getMaximum() - owner.yRange.getMinimum());
                // Example: y extent 20 of limits 0..100 gives ratio 0.2; x extent 50 of limits
                // 0..200 gives shrinkBy 50 - 40 = 10, so x becomes 40 wide, shifted 5 right.
                double shrinkBy = owner.xRange.getExtent() - (owner.xRange.getMaximum() - owner.xRange.getMinimum()) * ratio;
                owner.centerRange(rangeEvent.getSource(), owner.xRange, shrinkBy);
            }
            owner.syncing = false;
        }
    }
}
