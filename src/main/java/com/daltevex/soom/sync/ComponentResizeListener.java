/*
 * Forwards resizes of the component to RangeSynchronizer.rescale with the two ranges given at
 * construction; move, show and hide events are ignored.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.Range;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ComponentResizeListener implements ComponentListener {

    final Range xRange;
    final Range yRange;

    final RangeSynchronizer owner;

    ComponentResizeListener(RangeSynchronizer owner, Range xRange, Range yRange) {
        this.owner = owner;
        this.xRange = xRange;
        this.yRange = yRange;
    }

    /**
     * rescale does nothing until both range listeners have recorded all four data limits.
     */
    public void componentResized(ComponentEvent e) {
        owner.rescale(xRange, yRange);
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

}
