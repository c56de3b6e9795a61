/*
 * JButton variant with fixed small insets and a look-and-feel delegate chosen by its own UI class
 * key, with a built-in fallback. Rendering hints from a shared store are applied before each
 * paint.
 */
package com.daltevex.button;

import com.daltevex.button.plaf.SimpleCompactButtonUI;
import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * A compact Swing <em>push button</em> implementation.
 */
public class CompactButton extends JButton {

    public CompactButton(Action a, ButtonModel newModel, RenderingHintsStore renderingHints) {
        super(a);
        // The superclass constructor installs its own model, and setModel replaces it with the
        // given one.
        setModel(newModel);
        this.renderingHints = renderingHints;
    }

    public CompactButton(Action a, RenderingHintsStore renderingHints) {
        // Convenience form that supplies a fresh DefaultButtonModel.
        this(a, new DefaultButtonModel(), renderingHints);
    }

    public void setUI(ButtonUI ui) {
        super.setUI(ui);
    }

    public void updateUI() {
        // Uses the look and feel's delegate when one is registered under CompactButtonUI.
        // Otherwise it falls back to SimpleCompactButtonUI.
        if (UIManager.get(getUIClassID()) != null) {
            setUI((ButtonUI)UIManager.getUI(this));
        } else {
            setUI(new SimpleCompactButtonUI());
        }
    }

    public ButtonUI getUI() {
        return (ButtonUI)ui;
    }

    public String getUIClassID() {
        return "CompactButtonUI";
    }

    @Override
    public Insets getInsets() {
        // Fixed insets of 2 pixels top and bottom and 4 left and right, whatever border is set.
        return new Insets(2, 4, 2, 4);
    }

    @Override
    public Insets getInsets(Insets insets) {
        // Overwrites and returns the caller's object, so both overloads report the same values.
        insets.set(2, 4, 2, 4);

        return insets;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        // Replaces every hint on this Graphics with the store's set before the UI delegate, border
        // and children draw.
        g2.setRenderingHints(renderingHints.getHints());
        super.paint(g2);
    }

    private final RenderingHintsStore renderingHints;
}
