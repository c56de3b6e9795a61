/*
 * Draws text beside a small beveled band. When hovered while narrower than its text, it overlays a
 * full-width copy in the window's popup layer. The band shows a marker stripe while the shared
 * model is not armed and drops it when armed, and model events trigger a repaint. Colors and font
 * come from the preferences store and reload through a MarkedThemeListener. Interactive instances
 * fire the model on press and track hover; the popup copy is non-interactive and is released when
 * dropped, so the store and model stop holding it.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.popup.PopupManager;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.paint.PaintUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLayeredPane;
import javax.swing.UIManager;

/**
 * A compact button with a colored marker band that shows its full text in a
 * popup when hovered while truncated.
 */
public class MarkedButton extends AbstractCompactComponent {

    public MarkedButton(ButtonModel2 model, String text, Preferences store, boolean interactive) {
        this.model = model;
        this.text = text;
        this.store = store;

        // The theme is loaded first because loadTheme sets the font that is measured below.
        loadTheme(store);
        themeListener = new MarkedThemeListener(this, store);
        store.addListener(themeListener);

        setOpaque(true);

        FontMetrics fontMetrics = getFontMetrics(font);

        lineHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
        // Text must be non-empty, because the minimum width is one character.
        minWidth = fontMetrics.stringWidth(text.substring(0, 1));
        // Preferred width adds the 12-pixel padding the text is drawn at; a 50-pixel string gives
        // 62.
        preferredWidth = fontMetrics.stringWidth(text) + padding;

        addComponentListener(new MarkedResizeListener(this));

        // Popup copies pass false, so they get neither press nor hover handling.
        if (interactive) {
            addMouseListener(new MarkedPressListener(this, model));
        }
        // Subscribed for every instance, popups included; release removes it.
        repaintListener = new MarkedRepaintListener(this);
        model.addListener(repaintListener);
        
        if (interactive) {
            addMouseListener(new HoverListener(this));
        }
    }

    public void setText(String newText) {
        if (!text.equals(newText)) {
            text = newText;
            
            FontMetrics fontMetrics = getFontMetrics(font);
            
            lineHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
            minWidth = fontMetrics.stringWidth(text.substring(0, 1));
            preferredWidth = fontMetrics.stringWidth(text) + padding;

            // An open popup still shows the old text, so it is discarded and the next hover builds
            // one with the new text.
            if (popup != null) {
                if (popup.isVisible()) {
                    popup.setVisible(false);
                }
                popup.getParent().remove(popup);
                popup.release();
                popup = null;
            }

            invalidate();
            revalidate();
            repaint();
        }
    }

    public void setHovered(boolean hovered) {
        // getLocationOnScreen needs a showing component, so hovering while off screen takes the
        // else branch and only restores the background.
        if (hovered && isShowing()) {
            setBackground(background.brighter());

            Point point = getLocationOnScreen();
            // Only truncated text gets a popup; otherwise hovering just brightens the background.
            if (getSize().width < preferredWidth) {

                if (popup == null) {
                    popup = new MarkedButton(model, text, store, false);
                    popup.setBackground(getBackground());
                    PopupManager.getLayeredPane(this).add(popup, JLayeredPane.POPUP_LAYER, 0);
                }

                Container parent = popup.getParent();
                Point p = PopupManager.convertPointFromScreen(parent, point.x, point.y);
                Dimension preferredSize = popup.getPreferredSize();
                // Clamps the popup to the pane's right edge; a pane width of 800, x 750 and width
                // 120 give x = 680.
                if (p.x + preferredSize.width > parent.getWidth()) {
                    p.x = parent.getWidth() - preferredSize.width;
                }
                popup.setLocation(p);
                popup.setSize(preferredSize);
                popup.setVisible(true);
            }
        } else {
            setBackground(background);
            // Teardown order: hide the popup, detach it from the pane, unsubscribe it, then drop
            // the reference.
            if (popup != null && popup.isVisible()) {
                popup.setVisible(false);
                PopupManager.getLayeredPane(this).remove(popup);
                popup.release();
                popup = null;
            }
        }

    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // draw the left-hand color band.
        if (model.isArmed()) {
            g.setColor(background);
            PaintUtils.draw3DRect(LEFT_MARGIN, LEFT_MARGIN, LEFT_WING, height - LEFT_MARGIN * 2, false, g, background);
        } else {
            g.setColor(background);
            PaintUtils.draw3DRect(LEFT_MARGIN, LEFT_MARGIN, LEFT_WING, height - LEFT_MARGIN * 2, true, g, background);

            // The marker stripe sits at (4, 4), 2 wide and height minus 8 tall, and is drawn only
            // while the model is not armed.
            g.setColor(markerColor);
            g.fillRect(prefixWidth, prefixWidth, markWidth, height - prefixWidth * 2);
        }

        g.setFont(font);
        FontMetrics fontMetrics = g.getFontMetrics();

        g.setColor(textColor);
        // Text starts at the padding, clear of the band.
        g.drawString(text, padding, fontMetrics.getMaxAscent());
    }

    public Dimension getMinimumSize() {
        return new Dimension(minWidth, lineHeight);
    }

    public Dimension getPreferredSize() {
        return new Dimension(preferredWidth, lineHeight);
    }

    protected void updateSize() {
        Dimension dimension = getSize();

        width = dimension.width;
        height = dimension.height;
    }

    /**
     * Unsubscribes a discarded popup from the store and the model.
     */
    final void release() {
        store.removeListener(themeListener);
        model.removeListener(repaintListener);
    }

    final void loadTheme(Preferences store) {
        // Reads three colors keyed by this class alone, with no id and no default values.
        background = ((ColorModel) store.get(getClass(), "backgroundColor")).getColor();
        setBackground(background);

        textColor = ((ColorModel) store.get(getClass(), "textColor")).getColor();
        markerColor = ((ColorModel) store.get(getClass(), "markerColor")).getColor();

        // The font always comes from the table header setting, replacing the Helvetica initial
        // value.
        font = UIManager.getFont("TableHeader.font");
    }

    private final static int prefixWidth = 4;

    private final static int markWidth = 2;

    /**
     * Band width of 6: a prefix of 4 plus a marker of 2.
     */
    private final static int LEFT_WING = prefixWidth + markWidth;

    private final static int LEFT_MARGIN = 2;

    private int width;

    private int height;

    private final ButtonModel2 model;

    private String text;

    private int minWidth;

    private int lineHeight;

    private int preferredWidth;

    private Color background;

    private Color markerColor;

    private Color textColor = Color.white;

    private Font font = new Font("Helvetica", Font.PLAIN, 12);

    /**
     * Twice the band width, or 12 pixels; this is both the text's left offset and the extra
     * preferred width.
     */
    private final int padding = LEFT_WING * 2;

    private boolean hovered = false;

    private final Preferences store;

    private MarkedButton popup;

    private final MarkedThemeListener themeListener;

    private final MarkedRepaintListener repaintListener;
    
}
