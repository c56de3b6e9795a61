package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingHintsStore;
import com.daltevex.util.rendering.RenderingListener;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A JPanel subclass that holds an alpha value to render children
 * as a whole with transparency.
 */
public class AlphaPanel extends JPanel implements Translucent {

    /**
     * The rendering hints.
     */
    private RenderingHintsStore hintsProvider;

    /**
     * The alpha value.
     */
    private float alpha = 1f;

    /**
     * The saved flag for unalpha-ed panels.
     */
    private boolean wasOpaque;

    /**
     * The repaint listener for the originating hints provider.
     */
    private final RenderingListener repaintListener = new AlphaRepaintListener(this);

    /**
     * Creates a new instance of <code>AlphaPanel</code>.
     */
    public AlphaPanel() {
    }

    /**
     * Creates a new instance of <code>AlphaPanel</code> which uses
     * a given hint provider.
     *
     * @param hintsProvider  the hint provider
     */
    public AlphaPanel(final RenderingHintsStore hintsProvider) {
        // Registers the repaint listener on the given store, if any.
        setHintsProvider(hintsProvider);
    }

    /**
     * Set a new hint provider if the provider actually changed.
     *
     * @param hintsProvider  the new hint provider
     */
    public void setHintsProvider(final RenderingHintsStore hintsProvider) {
        // Setting the same store again does nothing, so the listener is never added twice to it.
        // The old store no longer repaints this panel.
        if (this.hintsProvider != hintsProvider) {
            if (this.hintsProvider != null)
                this.hintsProvider.removeListener(repaintListener);
            this.hintsProvider = hintsProvider;

            if (hintsProvider != null)
                hintsProvider.addListener(repaintListener);
        }
    }

    /**
     * Change the alpha of the component. The change will only happen
     * if the alpha value actually changed. After changing a property
     * change will fire.
     *
     * @param alpha   the new alpha value
     * @see #getAlpha()
     * @see #firePropertyChange(java.lang.String, float, float)
     */
    public void setAlpha(final float alpha) {
        if (this.alpha != alpha) {
            // Checked only with assertions enabled; otherwise an out-of-range value makes
            // AlphaComposite.getInstance throw on the next paint.
            assert alpha >= 0f && alpha <= 1f; // valid alpha range

            final float oldAlpha = this.alpha;
            this.alpha = alpha;

            // Opacity is saved only when leaving full alpha, so 1 to 0.5 to 0.3, or 1 to 0 to 0.5,
            // keeps the first saved flag; a faded panel must not be opaque.
            if (alpha < 1f) {
                if (oldAlpha == 1f) {
                    wasOpaque = isOpaque();
                    setOpaque(false);
                }
            }
            // back to a=1
            else if (alpha == 1f) {
                // Opaque again only if it was opaque before fading.
                if (wasOpaque)
                    setOpaque(true);
            }

            firePropertyChange("alpha", oldAlpha, alpha);
            repaint();
        }
    }

    /**
     * Return the current alpha value.
     *
     * @return the alpha value
     * @see #setAlpha(float)
     */
    public float getAlpha() {
        return alpha;
    }

    /** {@inheritDoc} */
    public JComponent getComponent() {
        return this;
    }

    /**
     * Paint this panel and its children as a composite with an alpha
     * value and rendering hints.
     *
     * @param graphics  the current graphics context
     */
    @Override
    public void paint(final Graphics graphics) {
        final Graphics2D g2 = (Graphics2D) graphics;
        if (hintsProvider != null)
            g2.setRenderingHints(hintsProvider.getHints());

        // Full alpha paints without touching the composite.
        if (alpha != 1) {

            Composite savedComposite = g2.getComposite();

            // SRC_OVER with extra alpha fades the panel and all its children as one.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlpha()));
            super.paint(g2);
            // Restored so later painting with the same graphics is not faded.
            g2.setComposite(savedComposite);
        }
        else {
            super.paint(graphics);
        }
    }
}
