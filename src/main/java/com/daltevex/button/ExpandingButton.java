/*
 * Draws one line of text on a themed background. When expanded while narrower than its text, it
 * overlays a copy sized to the full text in the window's popup layer. Colors come from the
 * preferences store and are reloaded through a ThemeListener, and sizes are measured from the font
 * whenever the text is set. A mouse press fires the shared model if clicking is allowed. The popup
 * is itself an ExpandingButton on the same model and store, so it must be released when dropped to
 * take its listeners off both.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.popup.PopupManager;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JLayeredPane;
import javax.swing.UIManager;

/**
 * A compact button that shows its full text in a popup when expanded while truncated.
 */
public class ExpandingButton extends AbstractCompactComponent {

    public ExpandingButton(ButtonModel2 model, String id, String text, Preferences store, boolean allowClick, RenderingHintsStore renderingHints) {
        this.model = model;
        this.name = id;
        this.text = text;
        this.store = store;
        this.renderingHints = renderingHints;

        // The theme is loaded before measuring because loadTheme may switch the font to the table
        // header font.
        loadTheme(store);
        themeListener = new ThemeListener(this, store);
        store.addListener(themeListener);

        setOpaque(true);

        FontMetrics fontMetrics = getFontMetrics(font);

        // Line height leaves out leading; for example, a height of 15 with a leading of 1 gives
        // 14.
        lineHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
        // Text must be non-empty, because the minimum width is the width of its first character.
        minWidth = fontMetrics.stringWidth(text.substring(0, 1));
        // Two extra pixels pad the text, which is drawn at x = 1; a 40-pixel string gives a
        // preferred width of 42.
        textWidth = fontMetrics.stringWidth(text) + 2;

        addComponentListener(new ResizeListener(this));

        // The popup copy passes false here, so it takes no presses.
        if (allowClick) {
            addMouseListener(new PressListener(this, model));
        }
        modelListener = new NoOpListener(this);
        model.addListener(modelListener);
    }

    public void setExpanded(boolean expanded) {
        // Expanding only takes effect while the button is on screen, because getLocationOnScreen
        // needs a showing component.
        if (expanded && isShowing()) {
            setBackground(background.brighter());

            Point point = getLocationOnScreen();
            // The popup appears only when the text is truncated; otherwise only the background is
            // brightened.
            if (getSize().width < textWidth) {

                // An open popup is reused, so repeated expand calls do not stack popups.
                if (popup == null) {
                    popup = new ExpandingButton(model, null, text, store, false, renderingHints);
                    // Copies the brightened color so the popup matches the highlighted button.
                    popup.setBackground(getBackground());
                    PopupManager.getLayeredPane(this).add(popup, JLayeredPane.POPUP_LAYER, 0);
                }

                Container parent = popup.getParent();
                // Converts this button's screen position into the layered pane's coordinates.
                Point p = PopupManager.convertPointFromScreen(parent, point.x, point.y);
                Dimension preferredSize = popup.getPreferredSize();
                // Shifts the popup left to keep it inside the pane; with a pane width of 800, x
                // 750 and width 120, x becomes 680.
                if (p.x + preferredSize.width > parent.getWidth()) {
                    p.x = parent.getWidth() - preferredSize.width;
                }
                popup.setLocation(p);
                popup.setSize(preferredSize);
                popup.setVisible(true);
            }
        } else {
            // Collapsing restores the theme color and tears down a visible popup in order: hide
            // it, detach it, unsubscribe it, then forget it.
            setBackground(background);
            if (popup != null && popup.isVisible()) {
                popup.setVisible(false);

                PopupManager.getLayeredPane(this).remove(popup);
                popup.release();

                popup = null;
            }
         }

    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHints(renderingHints.getHints());

        graphics.setFont(font);
        FontMetrics fontMetrics = graphics.getFontMetrics();

        graphics.setColor(textColor);

        // Placing the baseline at the maximum ascent puts the top of the tallest glyphs at the
        // component's top edge.
        graphics.drawString(text, 1, fontMetrics.getMaxAscent());
    }

    public Dimension getMinimumSize() {
        return new Dimension(minWidth, lineHeight);
    }

    public Dimension getPreferredSize() {
        return new Dimension(textWidth, lineHeight);
    }

    public void setText(String newText) {
        // Unchanged text skips remeasuring and relayout. New text must be non-empty, since it is
        // measured like the constructor's text.
        if (!text.equals(newText)) {
            text = newText;
            
            FontMetrics fontMetrics = getFontMetrics(font);
            
            lineHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
            minWidth = fontMetrics.stringWidth(text.substring(0, 1));
            textWidth = fontMetrics.stringWidth(text) + 2;

            // Lets the parent lay out again with the new minimum and preferred sizes, then
            // redraws.
            invalidate();
            revalidate();
            repaint();
        }
    }

    /**
     * Unsubscribes a discarded popup from the store and the model.
     */
    final void release() {
        // Without this, the store and model would keep calling a discarded popup.
        store.removeListener(themeListener);
        model.removeListener(modelListener);
    }

    /**
     * Called by ResizeListener to cache the current size.
     */
    protected void updateSize() {
        Dimension dimension = getSize();

        width = dimension.width;
        height = dimension.height;
    }

    final void loadTheme(Preferences store) {
        // Reads colors keyed by this class and the button id, with the given RGB values as
        // defaults.
        background = ((ColorModel)store.get(getClass(), name, "backgroundColor", new RGBColorModel(150, 180, 220))).getColor();
        setBackground(background);

        textColor = ((ColorModel)store.get(getClass(), name, "textColor", new RGBColorModel(0, 0, 0))).getColor();

        // Keeps the Helvetica 12 fallback when the look and feel defines no table header font.
        Font headerFont = UIManager.getFont("TableHeader.font");
        if (headerFont != null) {
            font = headerFont;
        }
    }

    private int width;

    private int height;

    private final ButtonModel2 model;

    private int minWidth;

    private int lineHeight;

    private int textWidth;

    private Color background;

    private Color textColor = Color.white;

    private Font font = new Font("Helvetica", Font.PLAIN, 12);

    private String text;
    
    private final String name;

    private ExpandingButton popup;

    private final Preferences store;
    
    private final RenderingHintsStore renderingHints;

    private final ThemeListener themeListener;

    private final NoOpListener modelListener;
}
