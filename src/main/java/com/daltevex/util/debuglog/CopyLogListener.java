/*
 * Copies the panel's whole log text to the system clipboard when the Copy button fires.
 */
package com.daltevex.util.debuglog;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyLogListener implements ActionListener {

    CopyLogListener(DebugLogPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // copy the log text to the clipboard
        StringSelection selection = new StringSelection(panel.logArea.getText());
        // The StringSelection acts as both the contents and their clipboard owner, so no separate
        // owner object is needed.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    final DebugLogPanel panel;
}
