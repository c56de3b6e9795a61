/*
 * Fixed-size icon that fills one of six shapes inside an offset box within its reported size, then
 * optionally outlines it. paintIcon picks the shape by an integer code: rectangle, ellipse,
 * diamond, left half of the diamond, right half, or a diamond whose halves use two colours. The
 * shorter constructors chain to the full one with shape 0, no secondary colour, and a box
 * defaulting to the whole icon at offset 0, 0. The reported width and height come only from the
 * icon size, not from the box.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Shapes: 0 rectangle, 1 ellipse, 2 diamond, 3 left half triangle, 4 right half triangle,
 * 5 diamond with its right half in the secondary color.
 */
public class ShapeIcon implements Icon {
    private Paint paint;
    private Color secondaryColor;
    private Color outlineColor;

    private int iconWidth;
    private int iconHeight;

    private int offsetX;
    private int offsetY;
    private int width;
    private int height;

    private int shape;

    public ShapeIcon(Color color, int iconWidth, int iconHeight) {
        this(color, null, iconWidth, iconHeight, 0, 0, iconWidth, iconHeight);
    }

    public ShapeIcon(Color color, Color outlineColor, int iconWidth, int iconHeight) {
        this(color, outlineColor, iconWidth, iconHeight, 0, 0, iconWidth, iconHeight);
    }

    public ShapeIcon(Color color, Color outlineColor, int iconWidth, int iconHeight, int offsetX, int offsetY, int width, int height) {
        this(color, null, outlineColor, iconWidth, iconHeight, offsetX, offsetY, width, height, 0);
    }

    public ShapeIcon(Paint paint, Color secondaryColor, Color outlineColor, int iconWidth, int iconHeight, int offsetX, int offsetY, int width, int height, int shape) {
        this.paint = paint;
        this.secondaryColor = secondaryColor;
        this.outlineColor = outlineColor;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2D = (Graphics2D) g;

        // The primary paint may be any Paint, such as a gradient; shape 5 and the outline later
        // switch the same graphics to a plain colour, which stays set after the call.
        g2D.setPaint(paint);
        // A code outside 0 to 5 matches no case, so nothing is filled and no outline is drawn.
        switch (shape) {
            case 0: // rectangle
                g.fillRect(x + offsetX, y + offsetY, width, height);
                break;
            case 1: // ellipse
                g.fillOval(x + offsetX, y + offsetY, width, height);
                break;
            case 2: // diamond
            {
                Polygon triangle = new Polygon();
                // Diamond vertices are top-centre, right-middle, bottom-centre, left-middle; with
                // a 10 by 8 box at 0, 0 they are (5,0), (10,4), (5,8), (0,4). Integer division
                // puts the centre of an odd width 9 at 4.
                triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                g.fillPolygon(triangle);
                break;
            }
            case 3:
            {
                Polygon triangle = new Polygon();
                // The left half keeps top-centre, bottom-centre and left-middle, cutting the
                // diamond along its vertical axis.
                triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                g.fillPolygon(triangle);
                break;
            }
            case 4:
            {
                Polygon triangle = new Polygon();
                // The right half keeps top-centre, right-middle and bottom-centre.
                triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                g.fillPolygon(triangle);
                break;
            }
            case 5:
            {
                // The left half is filled with the primary paint, then the right half with the
                // secondary colour, so the two halves meet along the vertical centre line.
                Polygon triangle = new Polygon();
                triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                g.fillPolygon(triangle);

                g.setColor(secondaryColor);
                triangle = new Polygon();
                triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                g.fillPolygon(triangle);
                break;
            }
        }
        // The outline is drawn after the fill so it lies on top of it.
        if (outlineColor != null) {
            g.setColor(outlineColor);
            switch (shape) {
                case 0:
                    // drawRect and drawOval cover width + 1 by height + 1 pixels, so the outline
                    // extends one pixel past the filled area on the right and bottom.
                    g.drawRect(x + offsetX, y + offsetY, width, height);
                    break;
                case 1:
                    g.drawOval(x + offsetX, y + offsetY, width, height);
                    break;
                case 2:
                {
                    Polygon triangle = new Polygon();
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                    triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                    triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                    g.drawPolygon(triangle);
                    break;
                }
                case 3:
                {
                    Polygon triangle = new Polygon();
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                    triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                    g.drawPolygon(triangle);
                    break;
                }
                case 4:
                {
                    Polygon triangle = new Polygon();
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                    triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                    g.drawPolygon(triangle);
                    break;
                }
                case 5:
                {
                    // Shape 5 is outlined as one whole diamond rather than two halves, enclosing
                    // both coloured fills.
                    Polygon triangle = new Polygon();
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY);
                    triangle.addPoint(x + offsetX + width, y + offsetY + height / 2);
                    triangle.addPoint(x + offsetX + width / 2, y + offsetY + height);
                    triangle.addPoint(x + offsetX, y + offsetY + height / 2);
                    g.drawPolygon(triangle);
                    break;
                }
            }
        }
    }

    /**
     * The box given by offset and size is not checked against this, so a shape may extend past the
     * reported bounds.
     */
    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }
}
