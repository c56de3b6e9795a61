package com.daltevex.button.plaf;

import com.daltevex.context.preferences.Preferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A button UI that draws its text at a small inset, shifted one pixel right and down while pushed.
 * Its border also reads preferences.
 */
public class SimpleButtonUI extends BasicButtonUI {

    /**
     * Constructor.
     *
     * @param propertiesModel Properties
     */
    public SimpleButtonUI(Preferences propertiesModel) {
        this(null, propertiesModel);
    }

    /**
     * Constructor.
     *
     * @param name            Name of the button
     * @param propertiesModel Properties
     */
    public SimpleButtonUI(String name, Preferences propertiesModel) {
        this.propertiesModel = propertiesModel;
        this.name = name;

        // Runs after the name is stored, because the preference keys are built from it.
        updateProperties(propertiesModel);

        // While installed, later changes update colors and font; they appear at the button's next
        // paint.
        propertiesListener = new SimpleButtonPropertiesListener(this, propertiesModel);
    }

    /**
     * The look and feel's factory: the colors are the look and feel's button colors.
     */
    public static ComponentUI createUI(JComponent c) {
        final Preferences defaults = new Preferences();
        defaults.put("buttonui.backgroundColor", UIManager.getColor("Button.background"));
        defaults.put("buttonui.textColor", UIManager.getColor("Button.foreground"));
        return new SimpleButtonUI(defaults);
    }

    @Override
    public void installDefaults(AbstractButton button) {
        super.installDefaults(button);
        // The border reads its own settings from the same preferences.
        border = new ButtonBorder(propertiesModel);
        button.setBorder(border);
        propertiesModel.addListener(propertiesListener);
    }

    @Override
    public void uninstallDefaults(AbstractButton button) {
        super.uninstallDefaults(button);
        propertiesModel.removeListener(propertiesListener);
        border.release(propertiesModel);
    }

    @Override
    protected BasicButtonListener createButtonListener(AbstractButton b) {
        return new SimpleButtonFocusListener(this, b);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        final AbstractButton button = (AbstractButton) c;
        final ButtonModel model = button.getModel();

        // Pushed while the mouse holds the button armed, or while the button is selected.
        boolean pushed = (model.isPressed() && model.isArmed()) || model.isSelected();

        final Dimension paintSize = button.getSize();
        // A background set on the component takes priority over the preference color; the look
        // and feel's default (a UIResource) does not.
        if (c.getBackground() != null && !(c.getBackground() instanceof UIResource)) {
            g.setColor(c.getBackground());
        } else {
            g.setColor(backgroundColor);
        }
        g.fillRect(0, 0, paintSize.width, paintSize.height);

        // Null text leaves only the background fill.
        if (button.getText() != null) {
            g.setFont(font);
            FontMetrics metrics = g.getFontMetrics();
            if (pushed) {
                g.setColor(textColor);
                g.drawString(button.getText(), 3, metrics.getMaxAscent() + 1);
            } else {
                g.setColor(textColor);
                g.drawString(button.getText(), 2, metrics.getMaxAscent());
            }
        }
    }

    /**
     * Updates the user interface with the current property settings.
     */
    final void updateProperties(Preferences propertiesModel) {
        if (name == null) {
            backgroundColor = (Color) propertiesModel.get("buttonui.backgroundColor");
            textColor = (Color) propertiesModel.get("buttonui.textColor");
        } else {
            backgroundColor = (Color) propertiesModel.get("buttonui." + name + ".backgroundColor");
            textColor = (Color) propertiesModel.get("buttonui." + name + ".textColor");

        }
        // The font keeps the Tree.font default unless the key exists, buttonui.font with a null
        // name.
        final String fontKey = name == null ? "buttonui.font" : "buttonui." + name + ".font";
        if (propertiesModel.contains(fontKey)) {
            font = ((com.daltevex.font.FontModel)
                    propertiesModel.get(fontKey)).getFont();
        }
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        // A null font gives a minimum size of 0 by 0.
        if (font != null) {
            final FontMetrics fm = b.getFontMetrics(font);
            // Pads the text by 3 pixels of height and 6 of width, so text 50 wide gives a width of
            // 56. With no text the width is 6.
            minimumHeight = fm.getHeight() - fm.getLeading() + 3;
            if (b.getText() != null) {
                minimumWidth = fm.stringWidth(b.getText()) + 6;
            } else {
                minimumWidth = 6;
            }

            return new Dimension(minimumWidth, minimumHeight);
        }

        return new Dimension(0, 0);
    }

    /**
     * @return Preferred size dependent on the size of the text.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        // Same formula as the minimum size, so both match when a font is set.
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(font);
        minimumHeight = fm.getHeight() - fm.getLeading() + 3;
        if (b.getText() != null) {
            minimumWidth = fm.stringWidth(b.getText()) + 6;
        } else {
            minimumWidth = 6;
        }

        return new Dimension(minimumWidth, minimumHeight);
    }

    private final Preferences propertiesModel;

    private final SimpleButtonPropertiesListener propertiesListener;

    private ButtonBorder border;

    /**
     * Bounding height for the minimum size.
     */
    private int minimumHeight;

    /**
     * Bounding width for the minimum size.
     */
    private int minimumWidth;

    /**
     * Default font.
     */
    private Font font = UIManager.getFont("Tree.font");

    /**
     * Name of the button, which is used to access button-specific properties
     * stored in the {@link com.daltevex.context.preferences.Preferences} class.
     * If <code>null</code>, the generic button properties are used.
     */
    private final String name;

    // Background and text color
    private Color backgroundColor;
    private Color textColor;

}
