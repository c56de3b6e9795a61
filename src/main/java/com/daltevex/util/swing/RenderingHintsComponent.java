package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingHintsStore;
import com.daltevex.util.rendering.RenderingListener;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Applies a shared hints store to its graphics before painting and repaints when the hints change.
 */
public class RenderingHintsComponent extends JComponent {

    private RenderingHintsStore hintsProvider;

    private final RenderingListener repaintListener = new ChangeRepaintListener(this);

    // Kept here because stores hold their listeners only weakly.
    private final RenderingListener initialListener = new InitialRepaintListener(this);

    /**
     * The store given here gets its own listener; both listeners only call repaint.
     */
    public RenderingHintsComponent(RenderingHintsStore hintsProvider) {
        this.hintsProvider = hintsProvider;
        if (hintsProvider != null)
            hintsProvider.addListener(initialListener);
    }

    @Override
    public void paint(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        // Without a store the graphics keep their current hints.
        if (hintsProvider!=null)
            g2.setRenderingHints(hintsProvider.getHints());
        super.paint(g2);
    }

    public void setHintsProvider(final RenderingHintsStore hintsProvider) {
        // Setting the same store again does nothing, so the listener is never added twice to it.
        // The old store no longer repaints this component.
        if (this.hintsProvider != hintsProvider) {
            if (this.hintsProvider != null) {
                this.hintsProvider.removeListener(initialListener);
                this.hintsProvider.removeListener(repaintListener);
            }
            this.hintsProvider = hintsProvider;

            if (hintsProvider != null)
                hintsProvider.addListener(repaintListener);
        }        
    }
}
