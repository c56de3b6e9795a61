/*
 * Tests how two synchronizers keep a pair of Range objects in step. AxisSynchronizer copies the
 * visible window of one range to the other as a fraction of its limits. RangeSynchronizer widens
 * both limit pairs so that both axes share one units-per-pixel scale whenever the watched panel is
 * resized. Each test attaches a synchronizer, changes one range and then reads the other.
 */
package com.daltevex.soom.sync;

import com.daltevex.util.range.Range;
import org.jdesktop.animation.timing.TimingTargetAdapter;
import org.junit.jupiter.api.Test;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SynchronizerTest {

    /**
     * Compares origin and extent within 1e-9, because the synchronized values are computed in
     * floating point.
     */
    private static void assertWindow(Range range, double origin, double extent) {
        assertEquals(origin, range.getOrigin(), 1e-9);
        assertEquals(extent, range.getExtent(), 1e-9);
    }

    @Test
    void axisSynchronizerShowsTheSameFractionAndFitsTogether() {
        Range x = new Range(0, 100);
        Range y = new Range(0, 200);
        new AxisSynchronizer(x, y);

        // x shows 25..75 of 0..100, which is an origin at 25% and an extent of 50%; on y's 0..200
        // that gives origin 50 and extent 100.
        x.setValue(this, 25, 50);
        assertWindow(y, 50, 100);
        // The extent still scales by fraction (50 of 200 is a quarter, so 25 of 100). The expected
        // origin of 37.5 is x's previous centre of 50 less half the new extent.
        y.setValue(this, 0, 50);
        assertWindow(x, 37.5, 25);

        // changes by a timing target are not synchronized
        x.setValue(new TimingTargetAdapter(), 0, 50);
        // y still holds the window it was given just before.
        assertWindow(y, 0, 50);

        // A full window on x maps back to the full window on y.
        x.setValue(this, 0, 100);
        assertWindow(y, 0, 200);
    }

    @Test
    void rangeSynchronizerPadsLimitsToOneScaleOnResize() throws Exception {
        Range x = new Range(0, 1);
        Range y = new Range(0, 1);
        JPanel panel = new JPanel();
        // The limits and values are set after the synchronizer is attached, so it sees them as
        // ordinary changes.
        new RangeSynchronizer(x, y, panel);
        x.setLimits(this, 0, 100);
        x.setValue(this, 0, 100);
        y.setLimits(this, 0, 50);
        y.setValue(this, 0, 50);

        panel.setSize(200, 200);
        // An empty task run with invokeAndWait returns only after the resize handling already
        // queued on the event dispatch thread has run.
        SwingUtilities.invokeAndWait(() -> { });
        // scale max(100/200, 50/200) = 0.5: y needs 100 on 200 px, padded 25 at each end
        assertEquals(0, x.getMinimum(), 1e-9);
        assertEquals(100, x.getMaximum(), 1e-9);
        assertEquals(-25, y.getMinimum(), 1e-9);
        assertEquals(75, y.getMaximum(), 1e-9);
        assertWindow(y, -25, 100);

        // the data bounds, not the padded limits, are kept
        panel.setSize(100, 200);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(-75, y.getMinimum(), 1e-9);
        assertEquals(125, y.getMaximum(), 1e-9);
        assertWindow(y, -75, 200);
    }
}
