/*
 * Turns each change event of the viewport's Range into a World-space LensEvent fired to the owning
 * lens's listeners.
 */
package com.daltevex.soom.lens.model;

import com.daltevex.util.range.RangeEvent;
import com.daltevex.util.range.RangeListener;

class ViewportRangeListener implements RangeListener {

    final ViewportLens owner;

    ViewportRangeListener(ViewportLens owner) {
        this.owner = owner;
    }

    public void onChanged(RangeEvent rangeEvent) {
        owner.fire(new LensEvent(owner.self(),  owner.self(), CoordinateSpace.World));
    }
}
