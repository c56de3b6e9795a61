/*
 * Shows an image scaled to fit inside the component's insets while keeping its aspect ratio,
 * placed within the spare room by its alignment, and prints it onto a single page scaled the same
 * way. setImage drops the cached scaled copy, and paintComponent rebuilds that copy only when the
 * fitted size changes.
 */
package com.daltevex.util.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class ImageComponent extends JComponent implements Printable, SwingConstants {
    private Image image;

    private int verticalAlignment = CENTER;
    private int horizontalAlignment = CENTER;

    public ImageComponent(Image image) {
        setImage(image);
    }

    public void setImage(Image image) {
        this.image = image;
        // Clearing the cache makes the next paint scale the new image instead of reusing the old
        // copy.
        scaledImage = null;
        repaint();
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        // Only LEFT, CENTER and RIGHT are accepted; the value is used the next time the component
        // paints.
        if ((horizontalAlignment != LEFT) && (horizontalAlignment != CENTER) && (horizontalAlignment != RIGHT))
            throw new IllegalArgumentException("Invalid Horizontal Alignment: " + horizontalAlignment);
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public Dimension getMinimumSize() {
        // Lets layouts shrink the component to nothing; a zero area gives a zero scale, so
        // paintComponent then draws no image.
        return new Dimension(0, 0);
    }

    @Override
    public Dimension getPreferredSize() {
        if (image == null)
            return super.getPreferredSize();
        // Natural image size; a dimension the image cannot report yet comes back as -1.
        return new Dimension(image.getWidth(this), image.getHeight(this));
    }

    private Image scaledImage = null;

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        final Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

        if (image == null)
            return;

        Insets insets = getInsets();
        int x = insets.left;
        int y = insets.top;
        int w = getWidth() - insets.left - insets.right;
        int h = getHeight() - insets.top - insets.bottom;

        int iw = image.getWidth(null);
        int ih = image.getHeight(null);

        // One scale for both axes so the image fits without distortion: a 200x100 image in a
        // 100x100 area gives min(0.5, 1.0) = 0.5, so it is drawn 100x50.
        double s = Math.min((double)w / (double)iw, (double)h / (double)ih);
        int sw = (int)Math.round(s * iw);
        int sh = (int)Math.round(s * ih);

        int dx = x + (w - sw) / 2;
        if (horizontalAlignment == LEFT)
            dx = x;
        else if (horizontalAlignment == RIGHT)
            dx = x + w - sw;
        // Continuing that example, the free height of 100 - 50 is split, so dy = y + 25 unless TOP
        // or BOTTOM pins it to an edge.
        int dy = y + (h - sh) / 2;
        if (verticalAlignment == TOP)
            dy = y;
        else if (verticalAlignment == BOTTOM)
            dy = y + h - sh;

        // Nothing is drawn when the fitted size rounds to zero; the scaled copy is reused while
        // its size matches, so repaints at an unchanged size skip rescaling.
        if ((sw > 0) && (sh > 0)) {
            if (scaledImage == null 
              || scaledImage.getWidth(null) != sw 
              || scaledImage.getHeight(null) != sh)
                scaledImage = image.getScaledInstance(sw, sh, Image.SCALE_SMOOTH);
            g.drawImage(scaledImage, dx, dy, null);
        }
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

        // The whole image fits on one page, so any later page or a missing image reports no page.
        if ((pageIndex > 0) || (image == null))
            return NO_SUCH_PAGE;

        double w = pageFormat.getImageableWidth();
        double h = pageFormat.getImageableHeight();
        int iw = image.getWidth(null);
        int ih = image.getHeight(null);

        // Same fit-to-area scale as on screen, but truncated instead of rounded and always
        // centered on the imageable area, whatever the alignment.
        double s = Math.min(w / iw, h / ih);
        int sw = (int)(s * iw);
        int sh = (int)(s * ih);

        int dx = (int)(pageFormat.getImageableX() + (w - sw) / 2.0);
        int dy = (int)(pageFormat.getImageableY() + (h - sh) / 2.0);

        // Scales the full source image into the destination rectangle during the draw, without
        // using the cached copy.
        g.drawImage(image, dx, dy, dx + sw, dy + sh, 0, 0, iw, ih, null);
        return PAGE_EXISTS;

    }
}
