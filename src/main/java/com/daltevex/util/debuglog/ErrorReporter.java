package com.daltevex.util.debuglog;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Reports exceptions to System.err, which may be a debug log frame; over a component, also in a
 * message dialog.
 */
public class ErrorReporter {

    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
        // one shared instance, see getInstance()
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable throwable) {
        throwable.printStackTrace(System.err);
    }

    /**
     * The dialog is modal and shown over the component.
     */
    public void report(Component component, Throwable throwable) {
        report(throwable);
        JOptionPane.showMessageDialog(component, throwable.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }

    public void handleException(Throwable throwable) {
        report(throwable);
    }
}
