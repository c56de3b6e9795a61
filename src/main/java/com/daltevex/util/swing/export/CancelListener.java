/*
 * Routes the Cancel button's action to the dialog's cancel, which disposes the dialog without
 * exporting anything.
 */
package com.daltevex.util.swing.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
  final ExportDialog dialog;

  CancelListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    dialog.cancel();
  }
}
