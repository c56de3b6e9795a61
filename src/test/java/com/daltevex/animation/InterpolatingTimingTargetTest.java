/*
 * Checks that an InterpolatingTimingTarget moves a Range from its current window toward a target
 * window in proportion to the timing fraction. It is tested both when called directly and when an
 * Animator drives it to the end. It also checks how Animators.createAnimator treats an existing
 * animator and a zero duration.
 */
package com.daltevex.animation;

import com.daltevex.util.range.Range;
import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTargetAdapter;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InterpolatingTimingTargetTest {

    @Test
    void animatorMovesTheRangeOntoTheTargetWindow() throws Exception {
        Range range = new Range(0, 100);
        // The target window 20..60 has extent 40. At fraction 0.5 the origin goes halfway from 0
        // to 20 and the extent halfway from 100 to 40, giving 10 and 70.
        new InterpolatingTimingTarget(range, 20, 60).timingEvent(0.5f);
        assertEquals(10, range.getOrigin(), 1e-9);
        assertEquals(70, range.getExtent(), 1e-9);

        Animator animator = Animators.createAnimator(null, 100, false);
        animator.addTarget(new InterpolatingTimingTarget(range, 30, 40));
        // The latch lets the test thread wait until the animator calls end. The 5-second bound
        // keeps a stalled animator from hanging the test.
        CountDownLatch done = new CountDownLatch(1);
        animator.addTarget(new TimingTargetAdapter() {
            @Override
            public void end() {
                done.countDown();
            }
        });
        animator.start();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Once end has run, the range must sit exactly on the window 30..40, which is origin 30
        // and extent 10.
        assertEquals(30, range.getOrigin(), 1e-9);
        assertEquals(10, range.getExtent(), 1e-9);
    }

    @Test
    void createAnimatorKeepsTheDurationOfAStoppedAnimatorUnlessRestarting() {
        Animator old = Animators.createAnimator(null, 500, false);
        // Passing the stopped 500 ms animator without restarting keeps its duration of 500.
        // Restarting gives the requested 100. With no animator and a duration of 0 there is no
        // animator at all.
        assertEquals(500, Animators.createAnimator(old, 100, false).getDuration());
        assertEquals(100, Animators.createAnimator(old, 100, true).getDuration());
        assertNull(Animators.createAnimator(null, 0, false));
    }
}
