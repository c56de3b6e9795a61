/*
 * Paints Synthetica docking title bars with the painter stored under JXTitledPanel.titlePainter,
 * so docking title bars and SwingX titled panels share one background. The key is looked up on
 * every paint, so later changes to it take effect. A missing value or one of another type makes
 * painting throw.
 */
package com.daltevex.util.swing.lookandfeel;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.swing.plaf.basic.BasicDockingPainter;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

import org.jdesktop.swingx.plaf.PainterUIResource;

class OceanTitleBarPainter extends BasicDockingPainter {
    final OceanLookAndFeel owner;

    OceanTitleBarPainter(OceanLookAndFeel owner) {
        this.owner = owner;
    }

    public void paintDockingTitleBarBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
        ((PainterUIResource) UIManager.get("JXTitledPanel.titlePainter")).paint((Graphics2D) g, c, w, h);
    }
}
