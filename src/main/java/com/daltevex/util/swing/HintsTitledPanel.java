/*
 * A SwingX titled panel that copies the hints of a rendering hints store onto the graphics context
 * before painting itself and its children.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Graphics;
import java.awt.Graphics2D;

import org.jdesktop.swingx.JXTitledPanel;

public class HintsTitledPanel extends JXTitledPanel {
    private final RenderingHintsStore hintsProvider;

    public HintsTitledPanel(final String title, final RenderingHintsStore hintsProvider) {
        super(title);
        this.hintsProvider = hintsProvider;
    }

    @Override
    public void paint(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        // The store is used without a null check, so the constructor needs a non-null one.
        g2.setRenderingHints(hintsProvider.getHints());
        super.paint(g2);
    }
}
