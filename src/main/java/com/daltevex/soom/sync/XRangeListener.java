/*
 * Records the x range's limits in RangeSynchronizer.minX and maxX whenever they change, so rescale
 * knows the data bounds to fit.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.RangeEvent;
import com.daltevex.util.range.RangeEventType;
import com.daltevex.util.range.RangeListener;

class XRangeListener implements RangeListener {

    final RangeSynchronizer owner;

    XRangeListener(RangeSynchronizer owner) {
        this.owner = owner;
    }

    public void onChanged(RangeEvent rangeEvent) {
        // Skips events raised by the synchronizer itself, so the padded limits it sets in
        // layoutAxis never replace the recorded data bounds.
        if (rangeEvent.getSource() != owner.owner()) {
            if (rangeEvent.getType() == RangeEventType.LIMITS) {
                owner.minX = rangeEvent.getRange().getMinimum();
                owner.maxX = rangeEvent.getRange().getMaximum();
            }
        }
    }
}
