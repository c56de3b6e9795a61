package com.daltevex.animation;

import org.jdesktop.animation.timing.Animator;

public class Animators {

    /**
     * Creates a new `Animator` instance.
     * <p>
     * <ul>
     * <li>If there is an existing <code>Animator</code> and it is running,
     * <code>duration</code> is potentially increased according to how much
     * time is left in the running animator.
     * <li>If there is an existing <code>Animator</code> and it is not
     * running and <code>restart</code> is <code>false</code>,
     * <code>duration</code> is potentially increased
     * <li>In any other case, <code>duration</code> remains unchanged
     * </ul>
     * <p>
     * An existing <code>Animator</code> is always cancelled.
     * If <code>duration&lt;=0</code> no <code>Animator</code> is created,
     * and <code>null</code> is returned.
     *
     * @param animator the current animator instance
     * @param duration the duration of the new animator
     * @param restart  restarts animation, even if it was already finished
     * @return the new `Animator` instance or `null`
     *         if no new `Animator` instance should be created
     */
    public static Animator createAnimator(Animator animator, int duration, boolean restart) {
        // Any existing animator is cancelled. Its remaining time can lengthen the new duration:
        // with 400 of 1000 ms elapsed and 300 requested, the result is 600.
        if (animator != null) {
            if (animator.isRunning()) {
                long t = animator.getTotalElapsedTime();
                if (animator.getDuration() > t) {
                    duration = (int) Math.max(duration, animator.getDuration() - t);
                    animator.cancel();
                } else {
                    animator.cancel();
                }
            } else {
                if (!restart) {
                    // A stopped animator, when not restarting, keeps its full duration as the
                    // minimum.
                    duration = Math.max(duration, animator.getDuration());
                    animator.cancel();
                } else {
                    animator.cancel();
                }
            }
        }
        // A duration of 0 or less yields null, after the old animator has already been cancelled.
        if (duration > 0) {
            // Created with no target, so callers must add TimingTargets. The acceleration and
            // deceleration fractions shape its easing.
            final Animator newAnimator = new Animator(duration, null);
            newAnimator.setAcceleration(0.4f);
            newAnimator.setDeceleration(0.2f);
            return newAnimator;
        } else {
            return null;
        }
    }
}
