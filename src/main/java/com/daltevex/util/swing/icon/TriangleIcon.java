/*
 * Paints a solid 8 by 8 triangle in the color field, pointing up or down according to the
 * constructor flag.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.Icon;

public class TriangleIcon implements Icon {

    public TriangleIcon(boolean pointingUp) {
        this.pointingUp = pointingUp;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        final Graphics2D g2 = (Graphics2D) g;

        g.setColor(color);
        // With width 8, mid is 4, so the apex sits at x + 4.
        final int mid = iconWidth / 2;
        if (pointingUp) {
            Polygon arrowHead = new Polygon();
            // Pointing up: apex at the top centre, base along the bottom edge at y + 8.
            arrowHead.addPoint( mid + x, y );
            arrowHead.addPoint( x, iconHeight + y );
            arrowHead.addPoint( iconWidth + x, iconHeight + y);
            g2.fill( arrowHead );
        } else {
            Polygon arrowHead = new Polygon();
            // Pointing down: the base starts one pixel below y and the apex touches y +
            // iconHeight.
            arrowHead.addPoint( x, 1 + y );
            arrowHead.addPoint( iconWidth + x, 1 + y );
            arrowHead.addPoint( mid + x, iconHeight + y);
            g2.fill( arrowHead );
        }
    }

    private boolean pointingUp = true;
    private int iconWidth = 8;
    private int iconHeight = 8;

    /**
     * Yellow by default; package-visible, so other code in this package can change the colour.
     */
    Color color = new Color( 255, 255, 0);
}
