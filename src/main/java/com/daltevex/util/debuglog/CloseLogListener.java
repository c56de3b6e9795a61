/*
 * Hides the log frame when the Close button fires, keeping the frame and its text, so the panel's
 * append can show it again later.
 */
package com.daltevex.util.debuglog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class CloseLogListener implements ActionListener {

    CloseLogListener(DebugLogPanel outputLogPanel, JFrame frame) {
        this.panel = outputLogPanel;
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.hide();
    }

    final JFrame frame;
    final DebugLogPanel panel;
}
