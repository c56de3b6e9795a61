package com.daltevex.util.debuglog;

import java.io.OutputStream;

import javax.swing.SwingUtilities;

/**
 * Appends what is written to a DebugLogPanel, on the event thread and in the order written.
 */
class LogOutputStream extends OutputStream {

    LogOutputStream(DebugLogPanel panel) {
        this.panel = panel;
    }

    @Override
    public void write(int b) {
        write(new byte[] { (byte) b }, 0, 1);
    }

    /**
     * Decodes with the default charset, the one a PrintStream on this stream encodes with.
     */
    @Override
    public void write(byte[] b, int off, int len) {
        final String text = new String(b, off, len);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.append(text);
            }
        });
    }

    final DebugLogPanel panel;
}
