/*
 * Creates a log frame that can capture the standard streams and, as an exception handler, prints
 * each reported throwable to System.err, which that frame may now be receiving. printTrace writes
 * the message, or a placeholder when there is none, then the class name and each stack frame. It
 * then hands off to printCause, which walks the cause chain recursively. Each cause's trailing
 * frames that match the trace wrapping it are collapsed into a count.
 */
package com.daltevex.util.debuglog;

import java.awt.Component;
import java.io.PrintStream;

/**
 * Log exceptions to a JFrame.
 *
 */
public class StackTraceLogger implements ExceptionHandler {

    private String indent = "\t";

    /**
     * Redirect System.out and System.err to a JFrame.
     *
     * @param title application name
     * @param out   redirect out stream?
     * @param err   redirect err stream?
     */
    public StackTraceLogger(String title, boolean out, boolean err) {
        // The frame is built for its stream redirection; no reference to it is kept here.
        new DebugLogFrame(title, out, err);
    }

    public boolean handleException(Throwable thrownException) {
        this.printTrace(thrownException, System.err);
        return false;
    }

    public boolean handleException(Component component, Throwable thrownException) {
        return handleException(thrownException);
    }

    public void printTrace(Throwable throwable, PrintStream stream) {
        // Holding the stream's lock keeps lines that other threads print through the same stream
        // out of the middle of this trace.
        synchronized (stream) {
            if (throwable.getMessage() != null) {
                stream.println(throwable.getMessage());
            } else {
                stream.println("Unknown error");
            }
            stream.println(indent + " thrown by " + throwable.getClass().getName());
            StackTraceElement[] elements = throwable.getStackTrace();
            for (int i = 0; i < elements.length; i++) {
                stream.println(indent + indent + "at " + elements[i]);
            }
            Throwable ourCause = throwable.getCause();
            if (ourCause != null) {
                printCause(ourCause, stream, elements);
            }
        }
    }

    /**
     * Walks both traces from their ends while frames match. Example: a cause with 5 frames inside
     * a trace of 7, whose last 3 match, stops at i=1. That prints frames 0 and 1, then "... 3
     * more". If every frame matches, i ends at -1 and only the count is printed.
     */
    private void printCause(Throwable throwable, PrintStream stream, StackTraceElement[] causedElements) {
        StackTraceElement[] elements = throwable.getStackTrace();
        int i, j;
        for (i = elements.length - 1, j = causedElements.length - 1; i >= 0 && j >= 0; i--, j--) {
            if (!elements[i].equals(causedElements[j])) {
                break;
            }
        }
        // m is the number of trailing frames this cause shares with the trace that wraps it.
        int m = (elements.length - 1) - i;
        stream.println(indent + indent + "caused by " + throwable);
        for (int k = 0; k <= i; k++) {
            stream.println(indent + indent + indent + "at " + elements[k]);
        }
        if (m != 0) {
            stream.println(indent + indent + indent + "... " + m + " more");
        }
        Throwable ourCause = throwable.getCause();
        if (ourCause != null) {
            // The next cause is compared against this cause's full trace, not the top-level one.
            printCause(ourCause, stream, elements);
        }
    }


}
