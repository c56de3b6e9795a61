package com.daltevex.button.plaf;

import com.daltevex.context.preferences.Preferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A borderless button UI that fills its background and draws its text on one line. Colors and
 * alignment come from preferences.
 */
public class FlatButtonUI extends BasicButtonUI {

    /**
     * Constructor.
     *
     * @param propertiesModel Properties
     */
    public FlatButtonUI(Preferences propertiesModel) {
        this(null, propertiesModel);
    }

    /**
     * Constructor.
     *
     * @param name            Name of the button
     * @param propertiesModel Properties
     */
    public FlatButtonUI(String name, Preferences propertiesModel) {
        this.propertiesModel = propertiesModel;
        this.name = name;

        // Default font
        font = UIManager.getFont("Tree.font");

        // Runs after the name is stored, because the preference keys are built from it.
        updateProperties(propertiesModel);

        // While installed, later changes update colors and alignment only; they appear at the
        // button's next paint.
        propertiesListener = new FlatPropertiesListener(this, propertiesModel);
    }

    /**
     * The look and feel's factory: the colors are the look and feel's button colors.
     */
    public static ComponentUI createUI(JComponent c) {
        final Preferences defaults = new Preferences();
        defaults.put("buttonui.backgroundColor", UIManager.getColor("Button.background"));
        defaults.put("buttonui.textColor", UIManager.getColor("Button.foreground"));
        return new FlatButtonUI(defaults);
    }

    @Override
    public void installDefaults(AbstractButton button) {
        super.installDefaults(button);
        // The flat look draws no border.
        button.setBorder(null);
        propertiesModel.addListener(propertiesListener);
    }

    @Override
    public void uninstallDefaults(AbstractButton button) {
        super.uninstallDefaults(button);
        propertiesModel.removeListener(propertiesListener);
    }

    @Override
    protected BasicButtonListener createButtonListener(AbstractButton b) {
        // Swaps in a listener whose focus gain only repaints the button.
        return new FlatFocusListener(this, b);
    }

    /**
     * Get the default preferred size of the buttons.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        // Fits the text exactly, with no padding: its width, and the font height less leading. A
        // height of 15 with leading 2 gives 13.
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(font);
        minimumHeight = fm.getHeight() - fm.getLeading();

        int stringWidth = fm.stringWidth(b.getText());
        return new Dimension(stringWidth, minimumHeight);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        final AbstractButton button = (AbstractButton) c;

        Dimension size = button.getSize();

        // background
        g.setColor(backgroundColor);
        g.fillRect(0, 0, size.width, size.height);

        // text
        g.setFont(font);

        FontMetrics metrics = g.getFontMetrics();

        g.setColor(textColor);
        int w = metrics.stringWidth(button.getText());
        int x = 0;
        // Text narrower than the button is right-aligned or centered; wider text starts at x 0
        // whatever the alignment. Width 100 with text 40 centers at x 30.
        if (this.align != ALIGN_LEFT && size.width >= w) {
            if (this.align == ALIGN_RIGHT) {
                x = size.width - w;
            } else {
                x = (size.width - w) / 2;
            }
        }

        // A baseline at the max ascent puts the top of the text at y 0.
        g.drawString(button.getText(), x, metrics.getMaxAscent());
    }

    /**
     * Updates the user interface with the current property settings.
     */
    final void updateProperties(Preferences propertiesModel) {
        // A null name reads the generic keys; otherwise the keys include the name, as in
        // buttonui.<name>.textColor.
        if (name == null) {
            backgroundColor = (Color) propertiesModel.get("buttonui.backgroundColor");
            textColor = (Color) propertiesModel.get("buttonui.textColor");
        } else {
            backgroundColor = (Color) propertiesModel.get("buttonui." + name + ".backgroundColor");
            textColor = (Color) propertiesModel.get("buttonui." + name + ".textColor");

        }
        // Alignment keeps its current value unless the key exists, buttonui.align with a null name.
        final String alignKey = name == null ? "buttonui.align" : "buttonui." + name + ".align";
        if (propertiesModel.contains(alignKey)) {
            // The value must be an Integer; any value other than -1 or 1 centers the text.
            align = (Integer) propertiesModel.get(alignKey);
        }
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(font);
        minimumHeight = fm.getHeight() - fm.getLeading();
        // The minimum width fits only the first character; empty text gives 0.
        minimumWidth = b.getText().isEmpty() ? 0 : fm.stringWidth(b.getText().substring(0, 1));
        return new Dimension(minimumWidth, minimumHeight);
    }

    private final Preferences propertiesModel;

    private final FlatPropertiesListener propertiesListener;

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
    private Font font = new Font("Helvetica", Font.PLAIN, 12);

    /**
     * Name of the button, which is used to access button-specific properties
     * stored in the {@link com.daltevex.context.preferences.Preferences} class.
     * If <code>null</code>, the generic button properties are used.
     */
    private final String name;

    // Background and text color
    private Color backgroundColor;
    private Color textColor;

    /**
     * aligment
     */
    private int align = ALIGN_CENTER;
    /**
     * Alignment codes, as stored under the align preference.
     */
    private static int ALIGN_LEFT = -1;
    private static int ALIGN_CENTER = 0;
    private static int ALIGN_RIGHT = 1;

}
