/*
 * Toggle-button counterpart of the compact push button, with the same fixed insets and hint
 * handling but its own UI key and fallback delegate.
 */
package com.daltevex.button;

import com.daltevex.button.plaf.SimpleCompactToggleButtonUI;
import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * A compact Swing <em>toggle button</em> implementation.
 */
public class CompactToggleButton extends JToggleButton {

    public CompactToggleButton(Action a, RenderingHintsStore renderingHints) {
        // Keeps the toggle model that the superclass creates.
        super(a);
        this.renderingHints = renderingHints;
    }

    public void setUI(ButtonUI ui) {
        super.setUI(ui);
    }

    public void updateUI() {
        // Looked up under CompactToggleButtonUI. SimpleCompactToggleButtonUI is used when the look
        // and feel has no entry.
        if (UIManager.get(getUIClassID()) != null) {
            setUI((ButtonUI)UIManager.getUI(this));
        } else {
            setUI(new SimpleCompactToggleButtonUI());
        }
    }

    public ButtonUI getUI() {
        return (ButtonUI)ui;
    }

    public String getUIClassID() {
        return "CompactToggleButtonUI";
    }

    @Override
    public Insets getInsets() {
        // 2 pixels top and bottom, 4 left and right.
        return new Insets(2, 4, 2, 4);
    }

    @Override
    public Insets getInsets(Insets insets) {
        // Reuses the passed object.
        insets.set(2, 4, 2, 4);

        return insets;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        // The store's hints replace the current ones before the standard painting.
        g2.setRenderingHints(renderingHints.getHints());
        super.paint(g2);
    }

    private final RenderingHintsStore renderingHints;
}
