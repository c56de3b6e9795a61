/*
 * Builds a hidden frame holding one snooze-enabled log panel and, when asked, sets System.err and
 * System.out to a single PrintStream that wraps a LogOutputStream over that panel. Both redirected
 * streams share that one PrintStream. The frame stays hidden until the panel's append shows it.
 */
package com.daltevex.util.debuglog;

import java.awt.Container;
import java.io.PrintStream;

import javax.swing.JFrame;

import com.daltevex.layout.BorderConstraints;
import com.daltevex.layout.VerticalLayout;

/**
 * Debugging log in JFrame.
 *
 */
public class DebugLogFrame extends JFrame {

    public DebugLogFrame(String title, boolean redirectStdOut, boolean redirectStdErr) {
        super(title);
        final DebugLogPanel debugLogPanel = new DebugLogPanel(this, true);
        try {
            PrintStream myPrintStream = new PrintStream(new LogOutputStream(debugLogPanel));
            if (redirectStdErr) {
                System.setErr(myPrintStream);
            }
            if (redirectStdOut) {
                System.setOut(myPrintStream);
            }
        } catch (SecurityException e) {
            // If the redirect is refused, the error is reported and the frame is still built and
            // laid out.
            ErrorReporter.getInstance().handleException(e);
        }

        Container contentPane = getContentPane();
        contentPane.setLayout(new VerticalLayout());
        contentPane.add(debugLogPanel, new BorderConstraints());
        setSize(750, 300);
        validate();
        setVisible(false);
    }

}
