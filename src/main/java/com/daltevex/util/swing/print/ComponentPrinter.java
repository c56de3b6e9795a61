package com.daltevex.util.swing.print;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints a component on one page from the corner of the imageable area, at its own size or scaled
 * to fill that area with its aspect kept.
 */
public class ComponentPrinter implements Printable {
    private final Component component;
    private final boolean fitToPage;

    public ComponentPrinter(Component component, boolean fitToPage) {
        this.component = component;
        this.fitToPage = fitToPage;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        // Only page 0 exists.
        if (pageIndex > 0)
            return NO_SUCH_PAGE;

        final Graphics2D g2 = (Graphics2D)g.create();
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        if (fitToPage) {
            // The smaller ratio fits both sides, as in ImageComponent.
            double s = Math.min(pageFormat.getImageableWidth() / component.getWidth(),
                    pageFormat.getImageableHeight() / component.getHeight());
            g2.scale(s, s);
        }
        component.print(g2);
        g2.dispose();
        return PAGE_EXISTS;
    }
}
