package com.daltevex.util.swing.print;

import java.awt.print.Paper;

/**
 * A4 with half-inch margins; sizes are in points of 1/72 inch.
 */
public class DefaultPaper extends Paper {
    private static final double WIDTH = 210 / 25.4 * 72;
    private static final double HEIGHT = 297 / 25.4 * 72;
    private static final double MARGIN = 36;

    public DefaultPaper() {
        setSize(WIDTH, HEIGHT);
        setImageableArea(MARGIN, MARGIN, WIDTH - 2 * MARGIN, HEIGHT - 2 * MARGIN);
    }
}
