/*
 * Keeps the dialog's preview panel in step with the format combo. When the model reports a change,
 * the panel is emptied, filled with the selected exporter's preview if it has one, and the dialog
 * is repacked.
 */
package com.daltevex.util.swing.export;

import com.daltevex.util.swing.export.format.Exporter;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class FormatChangeListener implements ListDataListener {
  final ExportDialog dialog;

  FormatChangeListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  public void intervalAdded(ListDataEvent e) {
  }

  public void intervalRemoved(ListDataEvent e) {
  }

  public void contentsChanged(ListDataEvent e) {
    final Exporter exporter = (Exporter)dialog.formatComboBox.getSelectedItem();
    dialog.previewPanel.removeAll();
    if (exporter.getPreview() != null) {
      dialog.previewPanel.add(exporter.getPreview());
    }
    dialog.pack();
  }
}
