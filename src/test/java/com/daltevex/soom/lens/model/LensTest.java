/*
 * Checks how LinearLens and ViewportLens map world values to screen pixels and back, with a zoom
 * function and world and screen reversal applied in between. It checks that setting changes and
 * range changes reach listeners as LensEvents. A ViewportLens takes its world window from a Range
 * and mirrors that window within the range's limits when the world is reversed.
 */
package com.daltevex.soom.lens.model;

import com.daltevex.soom.lens.zoom.ZoomFunction;
import com.daltevex.util.range.Range;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LensTest {

    /**
     * Not symmetric about 0.5, so the order of zoom and reversal matters.
     */
    private static final ZoomFunction SQUARE = new ZoomFunction() {
        // Maps 0.5 to 0.25, so a zoom applied before or after reversal gives different pixels.
        public double transform(double x) {
            return x * x;
        }

        // sqrt undoes the square on 0..1, which lets screenToWorld invert worldToScreen.
        public double inverseTransform(double x) {
            return Math.sqrt(x);
        }
    };

    @Test
    void linearLensRoundTripsWithReversalAndZoom() {
        // 101 pixels give screen positions 0 to 100 over world 10..30, so world 20 sits at pixel
        // 50.
        LinearLens lens = new LinearLens(101, 10, 30);
        List<LensEvent> events = new ArrayList<>();
        lens.addListener(events::add);
        assertEquals(20.0, lens.screenToWorld(50), 1e-9);
        assertEquals(50, lens.worldToScreen(20));

        lens.setWorldReversed(true);
        lens.setZoom(SQUARE);
        // 20 -> 0.5 -> zoom 0.25 -> reversed 0.75
        assertEquals(75, lens.worldToScreen(20));
        // Going back, 75 becomes 0.75, is un-reversed to 0.25, un-zoomed by sqrt to 0.5, and gives
        // world 20.
        assertEquals(20.0, lens.screenToWorld(75), 1e-9);

        lens.setScreenReversed(true);
        lens.setScreenSize(101);
        // Reversing the screen mirrors pixel 75 to 100 - 75 = 25.
        assertEquals(25, lens.worldToScreen(20));
        assertEquals(20.0, lens.screenToWorld(25), 1e-9);
        assertEquals(3, events.size());
    }

    @Test
    void viewportLensFollowsItsRange() {
        Range range = new Range(0, 100);
        ViewportLens lens = new ViewportLens(101, range);
        List<LensEvent> events = new ArrayList<>();
        lens.addListener(events::add);

        // The value is origin 20 and extent 30, so the window is 20..50, and its middle, 35, falls
        // on pixel 50.
        range.setValue(this, 20, 30);
        assertEquals(1, events.size());
        assertEquals(50, lens.worldToScreen(35));
        assertEquals(35.0, lens.screenToWorld(50), 1e-9);

        // the window is mirrored within the limits (50..80) and shown reversed
        lens.setWorldReversed(true);
        // The window 20..50 within limits 0..100 mirrors to 50..80. With the world reversed, its
        // top, 80, is at pixel 0.
        assertEquals(0, lens.worldToScreen(80));
        assertEquals(80.0, lens.screenToWorld(0), 1e-9);
        range.setLimits(this, 0, 200);
        assertEquals(3, events.size());
        // Three events have come in: the range value, the reversal and the new limits. With limits
        // 0..200 the window 20..50 mirrors to 150..180, so the world minimum is 150.
        assertEquals(150.0, lens.getWorldMin(), 1e-9);
    }
}
