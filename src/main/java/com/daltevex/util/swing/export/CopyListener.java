/*
 * Runs the dialog's copy when the Copy button fires, exporting through the selected format and
 * closing on success.
 */
package com.daltevex.util.swing.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyListener implements ActionListener {
  final ExportDialog dialog;

  CopyListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.copy();
  }
}
