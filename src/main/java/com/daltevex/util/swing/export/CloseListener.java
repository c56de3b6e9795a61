/*
 * Turns the window's close request into the dialog's cancel, since the dialog's own close action
 * is switched off.
 */
package com.daltevex.util.swing.export;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseListener extends WindowAdapter {
  final ExportDialog dialog;

  CloseListener(ExportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.cancel();
  }
}
