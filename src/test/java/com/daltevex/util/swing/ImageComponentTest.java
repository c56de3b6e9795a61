package com.daltevex.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;

class ImageComponentTest {

    @Test
    void printsCentredInTheImageableArea() {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D ig = image.createGraphics();
        ig.setColor(Color.RED);
        ig.fillRect(0, 0, 10, 10);
        ig.dispose();
        Paper paper = new Paper();
        paper.setSize(200, 200);
        paper.setImageableArea(20, 30, 100, 50);
        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = page.createGraphics();

        ImageComponent component = new ImageComponent(image);
        assertEquals(Printable.PAGE_EXISTS, component.print(g, pageFormat, 0));
        // 50x50, centred in the 100x50 area at (20, 30): (45, 30) to (95, 80).
        assertEquals(Color.RED.getRGB(), page.getRGB(46, 31));
        assertEquals(0, page.getRGB(44, 50));
        assertEquals(0, page.getRGB(96, 50));
        assertEquals(Printable.NO_SUCH_PAGE, component.print(g, pageFormat, 1));
    }
}
