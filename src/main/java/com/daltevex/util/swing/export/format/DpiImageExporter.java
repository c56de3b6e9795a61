/*
 * Image exporter for the shared DefaultImageFormat instance that records the chosen output
 * resolution in the image metadata. Its preview is the lazily built DPI settings panel, and its
 * combo label is the format name. It writes with the writer's default parameters, adding
 * pixel-size entries to the standard metadata tree before writing.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.format.DefaultImageFormat;

import java.awt.Component;
import java.awt.image.RenderedImage;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.NodeList;

public class DpiImageExporter extends ImageExporter {

  @Override
  public DefaultImageFormat getFormat() {
    return defaultFormat;
  }

  public Component getPreview() {
    return getDpiSettings().getPanel();
  }

  @Override
  public String toString() {
    // The export dialog's format combo shows this text for the exporter.
    return getFormat().getName();
  }

  @Override
  protected IIOMetadata createMetadata(ImageWriter writer, float horizontalDPI, float verticalDPI, RenderedImage image, ImageWriteParam param) throws IIOInvalidTreeException {
    // Starts from the writer's default metadata for this image's type, edited through the
    // plugin-neutral standard tree.
    final IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
    final IIOMetadataNode root = (IIOMetadataNode)metadata.getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);

    // Data to be computed based on output resolution required
    // resolution in pixels/mm
    IIOMetadataNode dimensionNode;
    final NodeList dims = root.getElementsByTagName("Dimension");
    // Reuses the first Dimension node if the tree has one; otherwise a new one is appended to the
    // root.
    if (dims == null || dims.getLength() <= 0) {
      dimensionNode = new IIOMetadataNode("Dimension");
      root.appendChild(dimensionNode);
    } else {
      dimensionNode = (IIOMetadataNode)dims.item(0);
    }
    final NodeList pixelWidth = root.getElementsByTagName("HorizontalPixelSize");
    // Added only when absent, so a value already in the writer's defaults is kept. The entry is
    // dpi / 25.4, e.g. 300 dpi gives about 11.81.
    if (pixelWidth == null || pixelWidth.getLength() == 0) {
      IIOMetadataNode pxwidth = new IIOMetadataNode("HorizontalPixelSize");
      dimensionNode.appendChild(pxwidth);
      pxwidth.setAttribute("value", Float.toString(horizontalDPI / 25.4f));
    }
    final NodeList pixelHeight = root.getElementsByTagName("VerticalPixelSize");
    if (pixelHeight == null || pixelHeight.getLength() == 0) {
      IIOMetadataNode pxheight = new IIOMetadataNode("VerticalPixelSize");
      dimensionNode.appendChild(pxheight);
      pxheight.setAttribute("value", Float.toString(verticalDPI / 25.4f));
    }

    // The edited tree is merged back into the metadata; an invalid tree throws
    // IIOInvalidTreeException.
    metadata.setFromTree(IIOMetadataFormatImpl.standardMetadataFormatName, root);
    return metadata;
  }

  @Override
  protected ImageWriteParam createWriteParam(ImageWriter writer) {
    return writer.getDefaultWriteParam();
  }
}
