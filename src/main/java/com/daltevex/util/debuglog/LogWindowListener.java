/*
 * Hides the log frame when its window is closed, so the frame remains for the log panel to show
 * again on later output.
 */
package com.daltevex.util.debuglog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class LogWindowListener extends WindowAdapter {
    LogWindowListener(DebugLogPanel panel, JFrame frame) {
        this.panel = panel;
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent windowEvent) {
        frame.hide();
    }

    final JFrame frame;
    final DebugLogPanel panel;
}
