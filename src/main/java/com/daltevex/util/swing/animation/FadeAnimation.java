package com.daltevex.util.swing.animation;

import org.jdesktop.animation.timing.Animator;

import com.daltevex.util.swing.Translucent;

/**
 * Fades a translucent component from full alpha to the given alpha. A component faded to alpha 0
 * is removed from its parent at the end.
 */
public class FadeAnimation {
    private final Animator animator;

    public FadeAnimation(float alpha, long millis, Translucent translucent) {
        // The animator's Swing timer delivers every step on the event dispatch thread.
        animator = new Animator((int) millis, new FadeTarget(alpha, translucent));
    }

    public void start() {
        animator.start();
    }
}
