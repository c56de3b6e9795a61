/*
 * Checks that ImageSurface writes palette colours into its backing BufferedImage, both for one
 * pixel through setPixelIndex and for a horizontal run through fillSpanIndex, and that pixels it
 * never wrote stay fully transparent.
 */
package com.daltevex.surface;

import com.daltevex.color.Palette;
import com.daltevex.color.RGBColorModel;
import org.junit.jupiter.api.Test;

import javax.swing.JFrame;
import javax.swing.JPanel;
import java.awt.Color;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ImageSurfaceTest {

    @Test
    void writesPaletteColorsPerPixelAndSpan() {
        // The panel sits in a packed frame, and the frame is disposed in finally so no window
        // outlives the test.
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        frame.add(panel);
        frame.pack();
        try {
            Palette palette = new Palette(new RGBColorModel(255, 0, 0), new RGBColorModel(0, 0, 255));
            ImageSurface surface = new ImageSurface(panel, palette, 10, 3, null);
            // Fills row 1 from column 2 through column 5 with palette entry 1, which is blue;
            // columns 1 and 6 stay empty, so both ends of the span are inclusive.
            surface.fillSpanIndex(2, 5, 1, 1);
            surface.setPixelIndex(0, 0, 0);
            BufferedImage image = (BufferedImage) surface.getImage();
            assertEquals(Color.RED.getRGB(), image.getRGB(0, 0));
            assertEquals(Color.BLUE.getRGB(), image.getRGB(2, 1));
            assertEquals(Color.BLUE.getRGB(), image.getRGB(5, 1));
            // An alpha byte of zero, taken with the unsigned shift, marks a pixel that was never
            // written.
            assertEquals(0, image.getRGB(1, 1) >>> 24);
            assertEquals(0, image.getRGB(6, 1) >>> 24);
        } finally {
            frame.dispose();
        }
    }
}
