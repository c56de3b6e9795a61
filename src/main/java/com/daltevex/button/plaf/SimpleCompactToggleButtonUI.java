/*
 * Toggle-button version of the compact look. Colors and font come from the component, and the text
 * is drawn at a small inset over a full fill. A selected toggle keeps the pushed offset until it
 * is deselected. The minimum, preferred and maximum sizes all come from the same measurement of
 * the text plus fixed padding.
 */
package com.daltevex.button.plaf;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class SimpleCompactToggleButtonUI extends BasicToggleButtonUI {

    /**
     * Constructor.
     */
    public SimpleCompactToggleButtonUI() {
    }

    /**
     * A new instance per component keeps each button's size fields separate.
     */
    public static ComponentUI createUI(JComponent c) {
        return new SimpleCompactToggleButtonUI();
    }

    @Override
    public void installDefaults(AbstractButton button) {
        super.installDefaults(button);
        // Every install gives the button a new ButtonBorder.
        button.setBorder(new ButtonBorder());
    }

    @Override
    public void uninstallDefaults(AbstractButton button) {
        super.uninstallDefaults(button);
    }

    @Override
    protected BasicButtonListener createButtonListener(AbstractButton b) {
        return new SimpleCompactToggleButtonFocusListener(this, b);
    }

    /**
     * Called to paint the button.
     *
     * @param g The Graphics object.
     * @param c The Component.
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        final AbstractButton button = (AbstractButton) c;
        final ButtonModel model = button.getModel();

        // For a toggle, isSelected keeps it drawn pushed after release; pressed and armed cover
        // the moment the mouse is down over it.
        boolean pushed = (model.isPressed() && model.isArmed()) || model.isSelected();

        final Dimension paintSize = button.getSize();
        // If the background is null, the rectangle is filled in the Graphics object's current
        // color.
        if (c.getBackground() != null) {
            g.setColor(c.getBackground());
        }
        g.fillRect(0, 0, paintSize.width, paintSize.height);

        if (button.getText() != null) {
            g.setFont(c.getFont());
            FontMetrics metrics = g.getFontMetrics();
            if (pushed) {
                g.setColor(c.getForeground());
                // Selected or pressed text sits at x 3 and one pixel lower; otherwise it sits at x
                // 2 on the max ascent.
                g.drawString(button.getText(), 3, metrics.getMaxAscent() + 1);
            } else {
                g.setColor(c.getForeground());
                g.drawString(button.getText(), 2, metrics.getMaxAscent());
            }
        }
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(c.getFont());
        // The text box is the font height without leading plus 3, by the text width plus 6. A
        // 14-pixel font with leading 2 and 30-pixel text gives 36 by 15.
        minimumHeight = fm.getHeight() - fm.getLeading() + 3;
        if (b.getText() != null) {
            minimumWidth = fm.stringWidth(b.getText()) + 6;
        } else {
            // Without text, only the 6 pixels of padding remain as width.
            minimumWidth = 6;
        }

        return new Dimension(minimumWidth, minimumHeight);
    }

    /**
     * @return Preferred size dependent on the size of the text.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        final AbstractButton b = (AbstractButton) c;
        final FontMetrics fm = b.getFontMetrics(c.getFont());
        minimumHeight = fm.getHeight() - fm.getLeading() + 3;
        if (b.getText() != null) {
            minimumWidth = fm.stringWidth(b.getText()) + 6;
        } else {
            minimumWidth = 6;
        }

        return new Dimension(minimumWidth, minimumHeight);
    }

    /**
     * Returns the maximum size of the given component.
     *
     * @return the preferred size of the given component
     * @see javax.swing.plaf.ComponentUI#getMaximumSize(javax.swing.JComponent)
     */
    @Override
    public Dimension getMaximumSize(JComponent c) {
        // Returning the preferred size caps growth, so the button stays at its text size.
        return getPreferredSize(c);
    }

    /**
     * Bounding height for the minimum size.
     */
    private int minimumHeight;

    /**
     * Bounding width for the minimum size.
     */
    private int minimumWidth;
}
