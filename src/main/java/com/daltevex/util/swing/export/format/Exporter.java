/*
 * Contract for an export format: an availability check, a file format, an optional preview
 * component, and copying or saving a component.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.format.FileFormat;

import java.awt.Component;
import java.io.File;

public interface Exporter {
  boolean isAvailable();

  FileFormat getFormat();

  Component getPreview();

  void copy(Component component);

  void save(Component component, File file);
}
