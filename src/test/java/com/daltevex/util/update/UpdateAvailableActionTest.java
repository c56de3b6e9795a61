/*
 * Runs UpdateAvailableAction with a LaunchUpdateAction whose actionPerformed only counts down a
 * latch. A Swing timer answers the confirmation: it records the message of any showing dialog and
 * sets YES on its option pane. The test waits up to ten seconds for the latch, so reaching it
 * shows that yes leads to the launch, and then checks the question's wording.
 */
package com.daltevex.util.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;

class UpdateAvailableActionTest {

    @Test
    void asksAndLaunchesOnYes() throws InterruptedException {
        final CountDownLatch launched = new CountDownLatch(1);
        final Object[] message = new Object[1];
        final Timer yes = new Timer(100, e -> {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing()) {
                    // The option pane is taken to be the first child of the dialog's content pane.
                    // Setting its value answers the question as if the yes button were pressed.
                    final JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    message[0] = pane.getMessage();
                    pane.setValue(JOptionPane.YES_OPTION);
                }
        });
        yes.start();
        new UpdateAvailableAction(null, new ApplicationInfo("Example", new Version("1.0", null)),
                new LaunchUpdateAction("updater") {
                    public void actionPerformed(ActionEvent e) {
                        launched.countDown();
                    }
                }).actionPerformed(null);
        // await returns false if ten seconds pass without the launch, which fails the test instead
        // of hanging it.
        assertTrue(launched.await(10, TimeUnit.SECONDS));
        yes.stop();
        assertEquals("A new version of Example is available! Do you want to update now?", message[0]);
    }
}
