/*
 * Records the y range's limits in RangeSynchronizer.minY and maxY whenever they change, so rescale
 * knows the data bounds to fit.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.RangeEvent;
import com.daltevex.util.range.RangeEventType;
import com.daltevex.util.range.RangeListener;

class YRangeListener implements RangeListener {

    final RangeSynchronizer owner;

    YRangeListener(RangeSynchronizer owner) {
        this.owner = owner;
    }

    public void onChanged(RangeEvent rangeEvent) {
        // Skips events raised by the synchronizer itself, so the padded limits it sets in
        // layoutAxis never replace the recorded data bounds.
        if (rangeEvent.getSource() != owner.owner()) {
            if (rangeEvent.getType() == RangeEventType.LIMITS) {
                owner.minY = rangeEvent.getRange().getMinimum();
                owner.maxY = rangeEvent.getRange().getMaximum();
            }
        }
    }
}
