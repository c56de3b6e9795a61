/*
 * Paints a Colormap into an image and reads the colours at both ends of its bottom row. The checks
 * cover a continuous mapping over its own interval, the same mapping over a data range set by
 * hand, and a discrete palette. ends gives the bar a width of 101 pixels, so that columns 0 and
 * 100 show the two ends of the range.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.color.ColorModel;
import com.daltevex.color.Palette;
import com.daltevex.color.RGBColorModel;
import com.daltevex.colormap.ColorMapping;
import com.daltevex.colormap.Interval;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ColormapTest {

    /**
     * Red grows from 0 at value 0 to 255 at value 10.
     */
    private static final ColorMapping RED = new ColorMapping() {
        public ColorModel getColor(double value) {
            // Red level is round(v * 25.5). For example, value 2 gives 51 and value 4 gives 102,
            // which are the colours expected once the data range is 2 to 4.
            return new RGBColorModel((int) Math.round(value * 25.5), 0, 0);
        }

        public Interval getInterval() {
            return new Interval(0, 10);
        }
    };

    /**
     * Returns the colours of the first and the last column at the bottom row.
     */
    private static int[] ends(Colormap colormap) {
        // Only the width is forced; the preferred height is kept, and the bottom row is read
        // because the upper part is left to other drawing.
        colormap.setSize(101, colormap.getPreferredSize().height);
        BufferedImage image = new BufferedImage(101, colormap.getHeight(), BufferedImage.TYPE_INT_RGB);
        colormap.paint(image.getGraphics());
        return new int[] {image.getRGB(0, image.getHeight() - 1), image.getRGB(100, image.getHeight() - 1)};
    }

    @Test
    void paintsTheBarFromTheMappingOrTheDataRange() {
        Colormap colormap = new Colormap(RED);
        // The preferred height is a 24 pixel bar plus the height of one line of the colormap's
        // font.
        assertEquals(24 + colormap.getFontMetrics(colormap.getFont()).getHeight(), colormap.getPreferredSize().height);
        int[] ends = ends(colormap);
        assertEquals(new Color(0, 0, 0).getRGB(), ends[0]);
        assertEquals(new Color(255, 0, 0).getRGB(), ends[1]);

        // With RangeSource.Data the ends follow setDataRange instead of the mapping's interval of
        // 0 to 10.
        colormap.setRangeSource(RangeSource.Data);
        colormap.setDataRange(2, 4);
        ends = ends(colormap);
        assertEquals(new Color(51, 0, 0).getRGB(), ends[0]);
        assertEquals(new Color(102, 0, 0).getRGB(), ends[1]);
    }

    @Test
    void paintsADiscretePaletteOverTheDataRange() {
        // Over the data range 0 to 2, the left end shows the first palette colour and the right
        // end the last one; the grey middle colour appears at neither end.
        Colormap colormap = new Colormap(new Palette(new RGBColorModel(0, 255, 0), new RGBColorModel(9, 9, 9), new RGBColorModel(0, 0, 255)));
        colormap.setRangeSource(RangeSource.Data);
        colormap.setDataRange(0, 2);
        int[] ends = ends(colormap);
        assertEquals(Color.GREEN.getRGB(), ends[0]);
        assertEquals(Color.BLUE.getRGB(), ends[1]);
    }
}
