/*
 * Paints a small raised button whose triangle shows where an external CycleModel stands: it points
 * left while more states follow and right at the last index. The colors come from Preferences,
 * keyed by this class and a property name. The constructor registers two listeners, one that
 * repaints on cycle events and one that reloads colors on preference changes. Because of them,
 * every model advance or preference change is drawn without further calls.
 */
package com.daltevex.button.cycle;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.context.preferences.Preferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

/**
 * This type of button is used for cycling through a set of values.
 * <p/>
 * The button has no own model. The button is connected to an external model,
 * which is consulted to check the states of the button. The model decides
 * whether there are two states or more.
 *
 */
public class CycleButton extends ButtonComponent {

    public CycleButton(final String propertyName, final CycleModel model, final Preferences preferences) {
        this.model = model;
        // propertyName is set before loadColors because every preference lookup there uses it.
        this.propertyName = propertyName;

        // load preferences
        loadColors(preferences);

        preferences.addListener(new ModelRepaintListener(this, preferences));
        model.addListener(new CycleRepaintListener(this));
    }

    @Override
    public void paint(final Graphics graphics) {
        super.paint(graphics);

        final Graphics2D graphics2D = (Graphics2D) graphics;
        // The previous antialiasing hint is saved and put back after drawing, so the change does
        // not leak into later painting with the same Graphics.
        final Object oldAntialiasingHint =
                graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        final Dimension dimension = getSize();

        // For a button 15 wide and 20 high, middleY is 9 and the triangle spans rows 2 to 17 and
        // columns 2 to 12, leaving a two-pixel margin inside the border.
        final int middleY = (dimension.height - 1) / 2;
        final int t = 2;
        final int b = dimension.height - 3;
        final int l = 2;
        final int r = dimension.width - 3;

        // draw border
        graphics.setColor(backgroundColor.brighter());
        // Light left and top edges against dark right and bottom edges give the button its raised
        // look.
        graphics.drawLine(0, 0, 0, dimension.height - 1);
        graphics.drawLine(0, 0, dimension.width - 2, 0);
        graphics.setColor(backgroundColor.darker());
        graphics.drawLine(dimension.width - 1, 0, dimension.width - 1, dimension.height - 1);
        graphics.drawLine(1, dimension.height - 1, dimension.width - 1, dimension.height - 1);

        // draw arrow
        graphics.setColor(markerColor);
        // With size 3, indices 0 and 1 draw the left-pointing triangle and index 2 draws the
        // right-pointing one.
        if (model.getIndex() < model.getSize() - 1) {
            Polygon polygon = new Polygon();
            polygon.addPoint(l, middleY);
            polygon.addPoint(r, t);
            polygon.addPoint(r, b);
            graphics.fillPolygon(polygon);
        } else {
            Polygon polygon = new Polygon();
            polygon.addPoint(l + 1, t + 1);
            polygon.addPoint(l + 1, b - 1);
            polygon.addPoint(r, middleY);
            graphics.fillPolygon(polygon);
        }

        // restore old antialising hinting
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasingHint);
    }

    final void loadColors(Preferences preferences) {
        // An RGBColorModel is passed as the fallback for each key, and setBackground keeps the
        // component background the same as the border's base color.
        this.backgroundColor = ((ColorModel) preferences.get(getClass(), propertyName, "backgroundColor",
                new RGBColorModel(150, 180, 220))).getColor();
        setBackground(backgroundColor);

        this.markerColor = ((ColorModel) preferences.get(getClass(), propertyName, "markerColor",
                new RGBColorModel(255, 255, 0))).getColor();
    }

    private final CycleModel model;
    private final String propertyName;
    private Color backgroundColor;
    private Color markerColor;
}
