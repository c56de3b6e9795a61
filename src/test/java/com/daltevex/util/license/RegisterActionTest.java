/*
 * Tests RegisterAction and LicenseGuard with daltevex.home pointed at a temporary folder for each
 * test. Refused keys report their LicenseStatus and leave the application without a licence. The
 * registration dialog is driven while actionPerformed runs on a thread of its own and is expected
 * to return once the dialog is cancelled. The guard's exit path runs in a child JVM, because it
 * ends the process.
 */
package com.daltevex.util.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.license.LicenseStatus;

class RegisterActionTest {

    @TempDir
    File home;

    private final ApplicationInfo application = new ApplicationInfo("Test", new Version("1.0", null));
    private final RegisterAction action = new RegisterAction(application);

    @BeforeEach
    void pointHome() {
        // Set before each test, so license data is read from and written to the empty temporary
        // folder.
        System.setProperty("daltevex.home", home.getPath());
    }

    @AfterEach
    void resetHome() {
        System.clearProperty("daltevex.home");
    }

    /**
     * Checks the reported status, and that the application still has no licence afterwards.
     */
    private void assertRefused(LicenseStatus status, String user, String key) {
        assertEquals(status, action.createLicense(user, key).getStatus());
        assertNull(application.getLicense());
    }

    @Test
    void refusedKeysLeaveTheApplicationUnlicensed() {
        assertRefused(LicenseStatus.EMPTY_USERNAME, null, "key");
        assertRefused(LicenseStatus.EMPTY_USERNAME, "", "key");
        assertRefused(LicenseStatus.EMPTY_KEY, "user", "");
        // Four characters fail on length; the 91-character keys below pass the length check and
        // fail as INVALID_KEY instead.
        assertRefused(LicenseStatus.INVALID_LENGTH, "user", "AAAA");
        // Right length and well formed, but the signature does not match.
        assertRefused(LicenseStatus.INVALID_KEY, "user", "A".repeat(91));
        // Also refused as a key mismatch, not on length.
        assertRefused(LicenseStatus.INVALID_KEY, "user", "!".repeat(91));
        // Empty Preferences hold no user name, so loading reports EMPTY_USERNAME.
        assertEquals(LicenseStatus.EMPTY_USERNAME, action.loadLicense(new Preferences()).getStatus());
        assertNull(application.getLicense());
    }

    /**
     * Runs the lookup on the event dispatch thread up to 100 times, 50 ms apart (about 5 s), and
     * returns the first non-null result. Checked exceptions are wrapped because the Runnable
     * cannot throw them.
     */
    private static <T> T await(Callable<T> lookup) throws Exception {
        for (int i = 0; i < 100; i++) {
            final Object[] found = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    found[0] = lookup.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            if (found[0] != null)
                return (T) found[0];
            Thread.sleep(50);
        }
        throw new AssertionError("not shown");
    }

    /**
     * Returns the showing dialog with exactly this title, or null.
     */
    private static JDialog showing(String title) {
        for (Window window : Window.getWindows())
            if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle()))
                return (JDialog) window;
        return null;
    }

    @Test
    void okWithAnEmptyUserNameKeepsTheDialogOpenAndCancelClosesIt() throws Exception {
        action.setDataSource(new ApplicationContext("registertest"));
        // actionPerformed waits while its dialog is open, so it runs on its own thread and leaves
        // the test thread free to drive the dialog.
        final Thread opener = new Thread(() -> action.actionPerformed(null));
        opener.start();
        final JDialog dialog = await(() -> showing("Enter License Data"));
        final RegisterPanel panel = (RegisterPanel) dialog.getContentPane();

        // invokeLater keeps the test thread from being held while the message dialog opened by the
        // click is up.
        SwingUtilities.invokeLater(() -> panel.getOkButton().doClick());
        final JDialog message = await(() -> showing("Message"));
        final JOptionPane pane = (JOptionPane) message.getContentPane().getComponent(0);
        assertEquals("The username is empty", pane.getMessage());
        SwingUtilities.invokeAndWait(message::dispose);
        // After OK with an empty user name, the license dialog is still open.
        assertTrue(dialog.isShowing());

        SwingUtilities.invokeAndWait(() -> panel.getCancelButton().doClick());
        // Waits at most 5 s; the opener must have returned after Cancel.
        opener.join(5000);
        assertFalse(opener.isAlive());
        assertFalse(dialog.isDisplayable());
        assertNull(application.getLicense());
    }

    /**
     * Run in its own JVM by the guard test: cancels the dialog and lets the guard decide.
     */
    public static void main(String[] args) {
        // In the child JVM, clicks Cancel on the license dialog whenever it is showing.
        final Timer cancel = new Timer(100, e -> {
            final JDialog dialog = showing("Enter License Data");
            if (dialog != null)
                ((RegisterPanel) dialog.getContentPane()).getCancelButton().doClick();
        });
        cancel.start();
        final ApplicationInfo application = new ApplicationInfo("Test", new Version("1.0", null));
        final RegisterAction action = new RegisterAction(application);
        action.setDataSource(new ApplicationContext("registertest"));
        // Called with no licence stored, and the dialog is cancelled.
        LicenseGuard.checkLicense(application, action, null);
        // Reached only if the guard returns; the test expects exit code 255, so a return shows up
        // as a failure.
        System.exit(0);
    }

    @Test
    void theGuardEndsTheProcessWithoutALicence() throws Exception {
        // Starts the same class in a fresh JVM with the same class path and the temporary home;
        // inheritIO passes the child's output through.
        final Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Ddaltevex.home=" + home.getPath(), "-cp", System.getProperty("java.class.path"), RegisterActionTest.class.getName())
                .inheritIO().start();
        assertEquals(255, process.waitFor());
    }
}
