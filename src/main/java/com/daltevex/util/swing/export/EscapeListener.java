/*
 * Handles the Escape key bound on the dialog's main panel by cancelling, as the Cancel button
 * does.
 */
package com.daltevex.util.swing.export;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener implements ActionListener {
  final ExportDialog dialog;

  EscapeListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.cancel();
  }
}
