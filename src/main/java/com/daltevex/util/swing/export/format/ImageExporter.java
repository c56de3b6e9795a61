/*
 * Base for exporters that render a Swing component into an image and either write it with ImageIO
 * or copy it to the clipboard. renderImage scales the component from the screen DPI to the output
 * DPI chosen in a lazily created DpiSettings. For formats without transparency it flattens the
 * image onto the component's background. writeImage then writes it through the first ImageIO
 * writer for the format, taking write parameters and metadata from the subclass hooks.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.format.BmpFormat;
import com.daltevex.util.file.format.DefaultImageFormat;
import com.daltevex.util.file.format.FileFormat;
import com.daltevex.util.file.format.GifFormat;
import com.daltevex.util.file.format.JpegFormat;
import com.daltevex.util.swing.clipboard.ClipboardUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.FileImageOutputStream;

public abstract class ImageExporter extends AbstractExporter {

  /**
   * Shared format instances; renderImage compares the current format against the JPEG and BMP ones
   * with equals.
   */
  protected static final DefaultImageFormat defaultFormat = new DefaultImageFormat();
  protected static final JpegFormat jpegFormat = new JpegFormat();
  protected static final BmpFormat bmpFormat = new BmpFormat();
  protected static final GifFormat gifFormat = new GifFormat();

  private DpiSettings dpiSettings;

  public abstract FileFormat getFormat();

  public boolean isAvailable() {
    // The format's extension is used as the ImageIO format name, so an exporter is offered only
    // when such a writer is installed.
    return ImageIO.getImageWritersByFormatName(getFormat().getExtension()).hasNext();
  }

  @Override
  public void copy(Component component) {
    // Instead of the temp-file copy inherited from AbstractExporter, the rendered image itself
    // goes to the clipboard.
    final BufferedImage image = renderImage(component);
    ClipboardUtils.copyImage(image);
  }

  public void save(Component component, File file) {
    final BufferedImage image = renderImage(component);
    // The same output DPI is used for both axes of the metadata.
    writeImage(image, getFormat().getExtension(), (float)getOutputDpi(), file);
  }

  protected void writeImage(BufferedImage image, String formatName, float dpi, File file) {
    try {
      // next() throws NoSuchElementException when no writer exists; isAvailable checks the same
      // lookup.
      final ImageWriter writer = ImageIO.getImageWritersByFormatName(formatName).next();
      // The stream writes over an existing file without shortening it, so the old file goes first.
      file.delete();
      final FileImageOutputStream stream = new FileImageOutputStream(file);
      // The writer and the stream are released even when writing fails.
      try {
        writer.setOutput(stream);

        final ImageWriteParam param = createWriteParam(writer);
        final IIOMetadata metadata = createMetadata(writer, dpi, dpi, image, param);

        writer.write(null, new IIOImage(image, null, metadata), param);
      } finally {
        writer.dispose();

        stream.close();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  protected abstract IIOMetadata createMetadata(ImageWriter writer, float horizontalDpi, float verticalDpi, RenderedImage image, ImageWriteParam param) throws IIOInvalidTreeException;

  protected abstract ImageWriteParam createWriteParam(ImageWriter writer);

  protected BufferedImage renderImage(Component component) {
    // E.g. an output of 300 over a screen of 96 gives 3.125, so a 200 by 100 component becomes 625
    // by 312 after flooring.
    final double scale = getOutputDpi() / getScreenDpi();
    final int width = (int)Math.floor(getContentWidth(component) * scale);
    final int height = (int)Math.floor(getContentHeight(component) * scale);
    // A zero width or height, from a zero-sized component or a scale that floors to zero, makes
    // this constructor throw IllegalArgumentException.
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D graphics = image.createGraphics();
    // Scaling the graphics lets the component paint in its own coordinates while it fills the
    // larger image.
    graphics.scale(scale, scale);
    print(component, graphics);

    // Some formats don't support transparency, so we will create a new image here
    if (getFormat().equals(jpegFormat) || getFormat().equals(bmpFormat)) {
      image = fillBackground(image, component.getBackground());
    }

    image.flush();
    graphics.dispose();
    return image;
  }

  public static BufferedImage fillBackground(BufferedImage image, Color background) {
    int width = image.getWidth();
    int height = image.getHeight();
    // The RGB copy has no alpha; painting the ARGB image over the filled background blends
    // transparent pixels into the background color.
    BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = newImage.createGraphics();
    g.setColor(background);
    g.fillRect(0, 0, width, height);
    g.drawRenderedImage(image, null);
    g.dispose();
    return newImage;
  }

  protected DpiSettings getDpiSettings() {
    // Created on first use and kept, so the preview panel and rendering share the same combos, and
    // the user's choice applies to the next save or copy.
    if (dpiSettings == null) {
      dpiSettings = new DpiSettings();
    }
    return dpiSettings;
  }

  private double getScreenDpi() {
    return getDpiSettings().getScreenDpi().getValue();
  }

  private double getOutputDpi() {
    return getDpiSettings().getOutputDpi().getValue();
  }

  /** Rethrows the given throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
