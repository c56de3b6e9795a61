/*
 * A scroll pane that copies the hints of a rendering hints store onto the graphics context before
 * painting itself and its content.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JScrollPane;

public class HintsScrollPane extends JScrollPane {
    private final RenderingHintsStore hintsProvider;

    public HintsScrollPane(final Component component, final RenderingHintsStore hintsProvider) {
        super(component);
        this.hintsProvider = hintsProvider;
    }

    @Override
    public void paint(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        // The store is read without a null check, so the constructor must be given a non-null one.
        g2.setRenderingHints(hintsProvider.getHints());
        super.paint(g2);
    }
}
