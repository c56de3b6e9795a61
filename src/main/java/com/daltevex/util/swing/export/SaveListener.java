/*
 * Runs the dialog's save when the Save button fires; it is also the root pane's default button.
 */
package com.daltevex.util.swing.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {
  final ExportDialog dialog;

  SaveListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    dialog.save();
  }
}
