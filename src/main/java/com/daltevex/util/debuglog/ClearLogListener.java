/*
 * Empties its panel's log text area when its button fires; nothing else in the panel changes.
 */
package com.daltevex.util.debuglog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearLogListener implements ActionListener {

    ClearLogListener(DebugLogPanel outputLogPanel) {
        this.panel = outputLogPanel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.logArea.setText("");
    }

    final DebugLogPanel panel;
}
