/*
 * Themed component that shows a centered, antialiased label and fires its model when pressed.
 * Colors load from the preferences store and are reloaded on every change through a
 * LabelThemeListener. A resize listener keeps the cached width used for centering up to date. The
 * label may be null, in which case nothing is drawn and both measured widths are zero.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.context.preferences.Preferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

public class LabelButton extends AbstractCompactComponent {

    /**
     * Creates a label button.
     *
     * @param model a ButtonModel
     * @param id button id
     * @param label a LABEL for the button
     * @param prefs the preferences store
     */
    public LabelButton(ButtonModel2 model, String id, String label, Preferences prefs) {
        this.model = model;
        this.label = label;
        this.name = id;

        // Loaded before measuring, since loadTheme may replace the font.
        loadTheme(prefs);
        prefs.addListener(new LabelThemeListener(this, prefs));

        setOpaque(true);

        FontMetrics fontMetrics = getFontMetrics(font);
        lineHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
        if (label != null) {
            // A non-null label must be non-empty for substring(0, 1).
            minWidth = fontMetrics.stringWidth(label.substring(0, 1));
            textWidth = fontMetrics.stringWidth(label);
        } else {
            minWidth = 0;
            textWidth = 0;
        }

        addComponentListener(new LabelResizeListener(this));
        addMouseListener(new LabelPressListener(this, model));
        model.addListener(new LabelListener(this));
    }

    public void setLabel(Object source, String label) {
        // Only stores the label and repaints; minWidth and textWidth keep the values measured in
        // the constructor.
        this.label = label;
        repaint();
    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        // Returns before touching rendering hints, so there is nothing to restore.
        if (label == null) {
            return;
        }

        Graphics2D g2 = (Graphics2D)graphics;
        // Saves the caller's antialiasing hint and puts it back after drawing, leaving the shared
        // Graphics as it was.
        Object old = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(font);
        FontMetrics fontMetrics = graphics.getFontMetrics();

        graphics.setColor(textColor);
        // Centers the label when there is room, otherwise starts it at 0 so its beginning stays
        // visible; a width of 100 and a text width of 40 give x = 30.
        int x = (width < textWidth) ? 0 : (width - textWidth) / 2;
        graphics.drawString(label, x, fontMetrics.getMaxAscent());
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old);
    }

    public Dimension getMinimumSize() {
        return new Dimension(minWidth, lineHeight);
    }

    public Dimension getPreferredSize() {
        // Preferred size equals the minimum: first-character width by line height.
        return getMinimumSize();
    }

    protected void updateSize() {
        // Called by LabelResizeListener; width stays 0 until the first resize, so until then the
        // label starts at x = 0.
        Dimension dimension = getSize();

        width = dimension.width;
        height = dimension.height;
    }

    final void loadTheme(Preferences prefs) {
        // Reads background and text colors keyed by this class and the id, falling back to the
        // given RGB values.
        background = ((ColorModel)prefs.get(getClass(), name, "backgroundColor", new RGBColorModel(119, 158, 209))).getColor();
        setBackground(background);

        textColor = ((ColorModel)prefs.get(getClass(), name, "textColor", new RGBColorModel(0, 0, 0))).getColor();

        Font headerFont = UIManager.getFont("TableHeader.font");
        if (headerFont != null) {
            font = headerFont;
        }
    }

    public String toString() {
        return getClass().getName() + "[name=" + name + ",label=" + label + "]";
    }

    /**
     * The button model.
     */
    private final ButtonModel2 model;

    /**
     * The component's label.
     *
     * @see #setLabel(Object,String)
     */
    private String label;

    private int width;

    private int height;

    private int minWidth;

    private int lineHeight;

    private int textWidth;

    private Color background;

    private Color textColor = Color.white;

    private Font font = new Font("Helvetica", Font.PLAIN, 12);

    private final String name;

}
