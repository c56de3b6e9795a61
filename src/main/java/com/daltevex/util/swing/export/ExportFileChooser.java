/*
 * Supplies the save dialog's file chooser, set up for one file with no all-files filter. Each time
 * the chooser is requested, its filter is re-pointed at the selected exporter's format.
 */
package com.daltevex.util.swing.export;

import com.daltevex.util.swing.FileChooserFactory;
import com.daltevex.util.swing.export.format.Exporter;

import javax.swing.JFileChooser;

class ExportFileChooser extends FileChooserFactory {

  final ExportDialog dialog;

  ExportFileChooser(ExportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public JFileChooser getFileChooser() {
    // The filter is set on every call rather than at creation, so a format change between saves is
    // reflected.
    JFileChooser chooser = super.getFileChooser();
    Exporter exporter = dialog.getSelectedExporter();
    chooser.setFileFilter(exporter.getFormat());
    return chooser;
  }

  @Override
  protected JFileChooser createFileChooser() {
    final JFileChooser fileChooser = super.createFileChooser();
    fileChooser.setDialogTitle("Export");
    fileChooser.setMultiSelectionEnabled(false);
    fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    fileChooser.setAcceptAllFileFilterUsed(false);
    return fileChooser;
  }
}
