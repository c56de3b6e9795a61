/*
 * Prints through ComponentPrintable, ComponentPrinter and ImageComponent onto a 200x200 ARGB image
 * that plays the part of the page. Pixels are then read to see where the content landed, while
 * untouched pixels stay transparent 0. print sets up paper whose imageable area is 100x50 at (20,
 * 30), checks the returned page status against the expected one and hands back the image. red
 * gives a 20x20 red panel.
 */
package com.daltevex.util.swing.print;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import com.daltevex.util.swing.ImageComponent;

class ComponentPrinterTest {

    /** A 200x200 page whose imageable area starts at (20, 30) and is 100x50. */
    static BufferedImage print(Printable printable, int pageIndex, int expected) throws Exception {
        Paper paper = new Paper();
        paper.setSize(200, 200);
        paper.setImageableArea(20, 30, 100, 50);
        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = page.createGraphics();
        // The status must match expected: PAGE_EXISTS for page 0 and NO_SUCH_PAGE for page 1.
        assertEquals(expected, printable.print(g, pageFormat, pageIndex));
        g.dispose();
        return page;
    }

    static JPanel red() {
        JPanel panel = new JPanel();
        panel.setBackground(Color.RED);
        panel.setSize(20, 20);
        return panel;
    }

    @Test
    void printableFitsPageZeroAndRefusesPageOne() throws Exception {
        BufferedImage page = print(new ComponentPrintable(red()), 0, Printable.PAGE_EXISTS);
        // Scaled by 2.5 to the imageable height: (20, 30) to (70, 80).
        assertEquals(Color.RED.getRGB(), page.getRGB(21, 31));
        assertEquals(Color.RED.getRGB(), page.getRGB(68, 78));
        // Columns 72 and 19 lie just right of the scaled edge at x 70 and just left of the area's
        // start at x 20. The height of 50 limits the scale, because 50 / 20 = 2.5 is smaller than
        // 100 / 20 = 5.
        assertEquals(0, page.getRGB(72, 50));
        assertEquals(0, page.getRGB(19, 50));
        // Asking for page 1 draws nothing, so the pixel that page 0 painted red stays transparent.
        assertEquals(0, print(new ComponentPrintable(red()), 1, Printable.NO_SUCH_PAGE).getRGB(21, 31));
    }

    @Test
    void printerKeepsTheSizeUnlessFitting() throws Exception {
        // With fitting off, the panel keeps its 20x20 size at the imageable origin. It covers (20,
        // 30) to (40, 50), so it is red at (39, 49) and transparent at x 41.
        BufferedImage page = print(new ComponentPrinter(red(), false), 0, Printable.PAGE_EXISTS);
        assertEquals(Color.RED.getRGB(), page.getRGB(39, 49));
        assertEquals(0, page.getRGB(41, 50));
    }

    @Test
    void imageComponentPrintsCentredInTheImageableArea() throws Exception {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D ig = image.createGraphics();
        ig.setColor(Color.RED);
        ig.fillRect(0, 0, 10, 10);
        ig.dispose();

        // The 10x10 image is scaled by 5, the height limit 50 / 10, to 50x50. It is then shifted
        // right by (100 - 50) / 2 = 25.
        BufferedImage page = print(new ImageComponent(image), 0, Printable.PAGE_EXISTS);
        // 50x50, centred in the 100x50 area at (20, 30): (45, 30) to (95, 80).
        assertEquals(Color.RED.getRGB(), page.getRGB(46, 31));
        assertEquals(0, page.getRGB(44, 50));
        assertEquals(0, page.getRGB(96, 50));
        // Only the status is checked for the page that does not exist.
        print(new ImageComponent(image), 1, Printable.NO_SUCH_PAGE);
    }
}
