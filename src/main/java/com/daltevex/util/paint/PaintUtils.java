package com.daltevex.util.paint;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Small painting helpers.
 */
public class PaintUtils {

    /**
     * Draws a 3-D highlighted outline in shades of the given color rather than the current one,
     * which is restored afterwards. As with Graphics.draw3DRect, the outline covers width + 1 by
     * height + 1 pixels: light top and left edges when raised, dark ones when sunken.
     */
    public static void draw3DRect(int x, int y, int width, int height, boolean raised, Graphics g, Color color) {
        final Color old = g.getColor();
        g.setColor(color);
        g.draw3DRect(x, y, width, height, raised);
        g.setColor(old);
    }
}
