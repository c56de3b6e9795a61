/*
 * A pixel surface backed by a BufferedImage that matches the given component's graphics
 * configuration and uses bitmask transparency. Pixels are written as RGB values taken from each
 * ColorModel, and refresh asks the component to repaint.
 */
package com.daltevex.surface;

import com.daltevex.color.ColorModel;
import com.daltevex.color.Palette;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

public final class ImageSurface extends AbstractColorSurface {

  public ImageSurface(Component component, Palette palette, int width, int height, ColorModel colorModel) {
    this.width = width;
    this.height = height;
    this.component = component;
    this.palette = palette;

    // The component must already have a graphics configuration when the surface is built.
    image = component.getGraphicsConfiguration().createCompatibleImage(width, height, Transparency.BITMASK);
    graphics = image.getGraphics();
  }

  public final void setPixel(int x, int y, ColorModel model) {
    // x and y must lie inside the image bounds.
    image.setRGB(x, y, model.getRGB());
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }


  public Image getImage() {
    return image;
  }

  public Palette getPalette() {
    return palette;
  }

  public void refresh() {
    component.repaint();
  }

  private final int height;
  private final int width;
  private BufferedImage image;
  private Graphics graphics;
  private Component component;
  private final Palette palette;
}
