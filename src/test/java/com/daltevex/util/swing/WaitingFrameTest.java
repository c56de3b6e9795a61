/*
 * Checks that setWaiting switches a visible WaitingFrame into a waiting state and back. Waiting
 * disables the content pane, stops its repaints and shows the frame's wait pane as the glass pane,
 * and ending the wait undoes each of these.
 */
package com.daltevex.util.swing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WaitingFrameTest {

    @Test
    void waitingDisablesTheContentUnderTheWaitPaneAndEndingRestoresIt() throws Exception {
        // The frame is built and checked on the event dispatch thread. Any assertion error thrown
        // there reaches the test wrapped in the InvocationTargetException that invokeAndWait
        // throws.
        SwingUtilities.invokeAndWait(() -> {
            final WaitingFrame frame = new WaitingFrame();
            frame.setSize(300, 200);
            frame.setVisible(true);
            // ending a wait that never began changes nothing
            frame.setWaiting(false);
            assertTrue(frame.getContentPane().isEnabled());

            frame.setWaiting(true);
            assertFalse(frame.getContentPane().isEnabled());
            assertTrue(frame.getContentPane().getIgnoreRepaint());
            assertSame(frame.getWaitPane(), frame.getGlassPane());
            assertTrue(frame.getWaitPane().isVisible());

            frame.setWaiting(false);
            assertTrue(frame.getContentPane().isEnabled());
            assertFalse(frame.getContentPane().getIgnoreRepaint());
            assertFalse(frame.getGlassPane().isVisible());
            frame.dispose();
        });
    }
}
