/*
 * Tests the debug-log tools. StackTraceLogger sends standard output and handled exceptions into a
 * DebugLogFrame. DebugLogPanel's Close and Snooze buttons decide whether a later append shows the
 * frame again. printTrace formats cause chains, and ErrorReporter both prints a trace and shows a
 * dialog. Tests that replace System.out or System.err put them back in finally, because those
 * streams are shared by the whole JVM.
 */
package com.daltevex.util.debuglog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class DebugLogTest {

    @Test
    void redirectedStreamsReachThePanelAndShowTheFrame() throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        DebugLogFrame frame = null;
        try {
            // After construction, text printed to System.out and handled exceptions both land in
            // the panel of a frame titled with the logger's name.
            StackTraceLogger logger = new StackTraceLogger("streams", true, true);
            System.out.println("printed");
            logger.handleException(new IllegalStateException("thrown"));
            // Flushes the work queued on the event dispatch thread, so the appended text and the
            // shown frame are in place before the checks.
            SwingUtilities.invokeAndWait(() -> { });
            // The frame is found by type and title among all open windows.
            for (Window window : Window.getWindows()) {
                if (window instanceof DebugLogFrame && "streams".equals(((JFrame) window).getTitle())) {
                    frame = (DebugLogFrame) window;
                }
            }
            assertTrue(frame.isVisible());
            String text = ((DebugLogPanel) frame.getContentPane().getComponent(0)).logArea.getText();
            // The expected text is the printed line, then the exception message, then a tab with "
            // thrown by " and the class name; the whole text is passed along as the failure
            // message.
            assertTrue(text.startsWith("printed\nthrown\n\t thrown by java.lang.IllegalStateException\n"), text);
        } finally {
            // Restores the JVM-wide streams even when an assertion fails.
            System.setOut(out);
            System.setErr(err);
            if (frame != null) {
                frame.dispose();
            }
        }
    }

    @Test
    void snoozeKeepsTheFrameHiddenUntilItsTimePasses() throws Exception {
        // Runs entirely on the event dispatch thread, because the panel and the frame are Swing
        // components.
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            DebugLogPanel panel = new DebugLogPanel(frame, true);
            panel.append("first");
            // The first append shows the hidden frame.
            assertTrue(frame.isVisible());
            button(panel, "Close").doClick();
            // Close hides the frame only until the next append, which shows it again.
            assertFalse(frame.isVisible());
            panel.append("after close");
            assertTrue(frame.isVisible());
            // While a snooze is active, an append adds its text but leaves the frame hidden;
            // snoozeUntil lies more than 110 seconds ahead.
            button(panel, "Snooze").doClick();
            panel.append("while snoozed");
            assertFalse(frame.isVisible());
            assertTrue(panel.snoozeUntil.getTime() - System.currentTimeMillis() > 110000);
            // Moving snoozeUntil to the present ends the snooze, so the next append shows the
            // frame.
            panel.snoozeUntil = new Date();
            panel.append("later");
            assertTrue(frame.isVisible());
            // The texts are joined with no separator, so append adds exactly the string it is
            // given.
            assertEquals("firstafter closewhile snoozedlater", panel.logArea.getText());
            frame.dispose();
        });
    }

    @Test
    void causesArePrintedWithTheCountOfSharedFrames() {
        // middle is built on a different line of the same method as thrown, so its top frame
        // differs and the remaining frames - 1 are shared with thrown.
        IllegalStateException cause = cause();
        RuntimeException middle = new RuntimeException("middle", cause);
        // A null message is printed as "Unknown error".
        RuntimeException thrown = new RuntimeException(null, middle);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new StackTraceLogger("trace", false, false).printTrace(thrown, new PrintStream(bytes, true));
        String[] lines = bytes.toString().split("\n");
        int frames = thrown.getStackTrace().length;
        assertEquals("Unknown error", lines[0]);
        assertEquals("\t thrown by java.lang.RuntimeException", lines[1]);
        // The first cause line follows the two header lines and the frames lines of thrown's own
        // trace.
        int first = 2 + frames;
        assertEquals("\t\tcaused by java.lang.RuntimeException: middle", lines[first]);
        assertEquals("\t\t\tat " + middle.getStackTrace()[0], lines[first + 1]);
        assertEquals("\t\t\t... " + (frames - 1) + " more", lines[first + 2]);
        assertEquals("\t\tcaused by java.lang.IllegalStateException: inner", lines[first + 3]);
        assertEquals("\t\t\tat " + cause.getStackTrace()[0], lines[first + 4]);
        // first + 5 holds cause's second unique frame, the test method itself, because the cause()
        // helper adds one extra frame on top.
        assertEquals("\t\t\t... " + (frames - 1) + " more", lines[first + 6]);
        assertEquals(first + 7, lines.length);
    }

    /**
     * Being a separate method gives the cause a trace with two frames that differ from thrown's
     * before the shared tail.
     */
    private static IllegalStateException cause() {
        return new IllegalStateException("inner");
    }

    @Test
    void reportOverAComponentPrintsAndShowsADialog() {
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean[] shown = new boolean[1];
        // Every 100 ms on the event dispatch thread, the timer records and disposes any visible
        // JDialog; the check after report relies on the dialog having appeared by then.
        Timer timer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isVisible()) {
                    shown[0] = true;
                    window.dispose();
                }
            }
        });
        try {
            // Captures System.err with autoflush, so the printed trace is in the buffer when it is
            // read.
            System.setErr(new PrintStream(bytes, true));
            timer.start();
            ErrorReporter.getInstance().report(new JPanel(), new IllegalStateException("reported"));
        } finally {
            timer.stop();
            System.setErr(err);
        }
        assertTrue(shown[0]);
        // The trace starts with the exception's toString, followed by a tab and its first "at"
        // frame.
        assertTrue(bytes.toString().startsWith("java.lang.IllegalStateException: reported\n\tat "));
    }

    /**
     * Buttons are found by label among the children of the panel's second component, a JPanel; a
     * missing label fails with that label as the message.
     */
    private static AbstractButton button(DebugLogPanel panel, String text) {
        for (Component child : ((JPanel) panel.getComponent(1)).getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
        }
        throw new AssertionError(text);
    }
}
