/*
 * Fades a Translucent as the Animator calls begin, then timingEvent with rising fractions, then
 * end. At the end the target alpha is set exactly, and a fade to 0 takes the component out of its
 * parent.
 */
package com.daltevex.util.swing.animation;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JComponent;

import org.jdesktop.animation.timing.TimingTarget;

import com.daltevex.util.swing.Translucent;

/**
 * Moves the alpha of its translucent linearly from 1 to the target alpha.
 */
class FadeTarget implements TimingTarget {
    final float alpha;
    final Translucent translucent;

    FadeTarget(float alpha, Translucent translucent) {
        this.alpha = alpha;
        this.translucent = translucent;
    }

    public void timingEvent(float fraction) {
        // For a target of 0.2 at fraction 0.5 the alpha is 1 + (0.2 - 1) * 0.5 = 0.6.
        translucent.setAlpha(1f + (alpha - 1f) * fraction);
    }

    public void begin() {
        translucent.setAlpha(1f);
    }

    public void end() {
        translucent.setAlpha(alpha);
        if (alpha == 0f) {
            final JComponent component = translucent.getComponent();
            final Container parent = component.getParent();
            if (parent != null) {
                // The bounds are read before the removal so that the parent repaints the area the
                // component covered.
                final Rectangle bounds = component.getBounds();
                parent.remove(component);
                parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
    }

    public void repeat() {
        // empty
    }
}
