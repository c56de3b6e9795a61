package com.daltevex.button.plaf;

import com.daltevex.context.preferences.Preferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.border.AbstractBorder;

/**
 * A two-pixel button border: an outer line, and inside it light top and left edges with dark bottom
 * and right edges, swapped while the button is pushed. A color left null is derived from the
 * component's background.
 */
public class ButtonBorder extends AbstractBorder {

    /**
     * All three colors follow the component's background.
     */
    public ButtonBorder() {
        this(null, null, null);
    }

    public ButtonBorder(Color borderColor, Color highlightColor, Color shadowColor) {
        this.borderColor = borderColor;
        this.highlightColor = highlightColor;
        this.shadowColor = shadowColor;
    }

    /**
     * Reads the colors from buttonui.borderColor, buttonui.highlightColor and buttonui.shadowColor,
     * and reloads them on every change.
     */
    public ButtonBorder(Preferences propertiesModel) {
        updateProperties(propertiesModel);
        propertiesListener = new BorderPropertiesListener(this, propertiesModel);
        propertiesModel.addListener(propertiesListener);
    }

    /**
     * Stops reloading the colors, once the border is no longer used.
     */
    public void release(Preferences propertiesModel) {
        propertiesModel.removeListener(propertiesListener);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        boolean pushed = false;
        if (c instanceof AbstractButton) {
            final ButtonModel model = ((AbstractButton) c).getModel();
            pushed = (model.isPressed() && model.isArmed()) || model.isSelected();
        }
        final Color background = c.getBackground() != null ? c.getBackground() : Color.gray;
        final Color light = highlightColor != null ? highlightColor : background.brighter();
        final Color dark = shadowColor != null ? shadowColor : background.darker();

        final Color old = g.getColor();
        g.setColor(borderColor != null ? borderColor : dark.darker());
        g.drawRect(x, y, width - 1, height - 1);

        g.setColor(pushed ? dark : light);
        g.drawLine(x + 1, y + 1, x + 1, y + height - 3);
        g.drawLine(x + 2, y + 1, x + width - 3, y + 1);
        g.setColor(pushed ? light : dark);
        g.drawLine(x + width - 2, y + 1, x + width - 2, y + height - 2);
        g.drawLine(x + 1, y + height - 2, x + width - 3, y + height - 2);
        g.setColor(old);
    }

    /**
     * Two pixels on each side, plus the button's margin when it has one.
     */
    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(2, 2, 2, 2);
        if (c instanceof AbstractButton && ((AbstractButton) c).getMargin() != null) {
            final Insets margin = ((AbstractButton) c).getMargin();
            insets.set(2 + margin.top, 2 + margin.left, 2 + margin.bottom, 2 + margin.right);
        }
        return insets;
    }

    /**
     * Updates the colors with the current property settings; a missing key gives null.
     */
    final void updateProperties(Preferences propertiesModel) {
        borderColor = (Color) propertiesModel.get("buttonui.borderColor");
        highlightColor = (Color) propertiesModel.get("buttonui.highlightColor");
        shadowColor = (Color) propertiesModel.get("buttonui.shadowColor");
    }

    private Color borderColor;
    private Color highlightColor;
    private Color shadowColor;

    private BorderPropertiesListener propertiesListener;

}
