/*
 * Hides the log frame and sets the panel's snooze deadline two minutes ahead, so append keeps the
 * frame hidden until that time has passed.
 */
package com.daltevex.util.debuglog;

import org.apache.commons.lang3.time.DateUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JFrame;

class SnoozeLogListener implements ActionListener {

    SnoozeLogListener(DebugLogPanel outputLogPanel, JFrame frame) {
        this.panel = outputLogPanel;
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        panel.snoozeUntil = DateUtils.addMinutes(new Date(), 2);
        frame.hide();
    }

    final JFrame frame;
    final DebugLogPanel panel;
}
