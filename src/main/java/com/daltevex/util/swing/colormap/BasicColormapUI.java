/*
 * Paints a Colormap component as an optional text row holding the range's formatted ends above an
 * optional horizontal colour bar. paint reads the range from the component's getDataMin and
 * getDataMax, draws the minimum at the left edge and the maximum at the right, then fills
 * one-pixel-wide columns across the full width, each coloured by the mapping at a value
 * interpolated linearly between min and max. Preferred and maximum heights add a fixed 24-pixel
 * bar to one font line when values are shown, matching the offsets paint uses.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMapping;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

public class BasicColormapUI extends ColormapUI {

    @Override
    public void paint(Graphics g, JComponent c) {
        Graphics2D g2D = (Graphics2D) g;
        Colormap colormap = (Colormap) c;

        if (colormap.getColormap() != null) {
            int valuesHeight;
            if (colormap.getValuesVisible()) {
                Format format = colormap.getValueFormat();
                if (format == null) {
                    // Without a set format, the default-locale NumberFormat formats both ends.
                    format = NumberFormat.getInstance();
                }

                String minString = format.format(colormap.getDataMin());
                String maxString = format.format(colormap.getDataMax());

                g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

                FontMetrics fm = c.getFontMetrics(c.getFont());
                int w = fm.stringWidth(maxString);
                g.drawString(minString, 0, fm.getLeading() + fm.getAscent());
                // The maximum is right-aligned by subtracting its pixel width from the component
                // width; both strings share the baseline at leading plus ascent.
                g.drawString(maxString, colormap.getWidth() - w, fm.getLeading() + fm.getAscent());
                // The bar starts at this height so it sits below the text row.
                valuesHeight = fm.getHeight();
            } else {
                valuesHeight = 0;
            }

            if (colormap.getColorsVisible()) {
                int colorsTop = valuesHeight;
                ColorMapping colorMapping = colormap.getColormap();
                if (colorMapping != null) {
                    Dimension size = colormap.getSize();

                    double dcount = size.width;
                    double dval = colormap.getDataMax() - colormap.getDataMin();

                    // With a zero span every column would get the same colour, so the whole bar is
                    // filled once with the minimum's colour.
                    if (dval == 0) {
                        g.setColor((java.awt.Color) colorMapping.getColor(colormap.getDataMin()).getNative());
                        g.fillRect(0, colorsTop, size.width, size.height - colorsTop);
                    } else {
                        // continuous mappings take doubles, others are sampled at rounded integer values
                        if (colorMapping.getInterval() != null) {
                            for (int i = 0; i < dcount; i++) {
                                // Column i maps to min + span * i / (width - 1), so the first
                                // column gets min and the last gets max; with width 5, min 0 and
                                // max 8 the columns sample 0, 2, 4, 6, 8.
                                g.setColor((java.awt.Color) colorMapping.getColor(colormap.getDataMin() + dval * i / (dcount - 1.0)).getNative());
                                g.fillRect(i, colorsTop, 1, size.height - colorsTop);
                            }
                        } else {
                            for (int i = 0; i < dcount; i++) {
                                // Mappings without an interval are sampled at the rounded value;
                                // Math.round sends 2.5 to 3 and 2.4 to 2.
                                g.setColor((java.awt.Color) colorMapping.getColor((int) Math.round(colormap.getDataMin() + dval * i / (dcount - 1.0))).getNative());
                                g.fillRect(i, colorsTop, 1, size.height - colorsTop);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void installUI(JComponent c) {
        LookAndFeel.installColorsAndFont(c, "Label.background", "Label.foreground", "Label.font");
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        return new Dimension(-1, getPreferredColorsHeight(c) + getPreferredValuesHeight(c));
    }

    @Override
    public Dimension getMaximumSize(JComponent c) {
        // Width is unbounded so the bar can stretch horizontally, while height stays at the
        // preferred height.
        return new Dimension(Integer.MAX_VALUE, getPreferredColorsHeight(c) + getPreferredValuesHeight(c));
    }

    public int getPreferredValuesHeight(JComponent c) {
        if (((Colormap) c).getValuesVisible()) {
            return c.getFontMetrics(c.getFont()).getHeight();
        } else {
            return 0;
        }
    }

    public int getPreferredColorsHeight(JComponent c) {
        if (((Colormap) c).getColorsVisible()) {
            // Fixed bar height in pixels; paint itself fills whatever height the component has
            // below the text row.
            return 24;
        } else {
            return 0;
        }
    }
}
