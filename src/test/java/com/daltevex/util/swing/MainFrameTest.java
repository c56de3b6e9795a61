/*
 * Tests MainFrame's saved bounds, its title and its splash. Bounds default to 800x600 on a first
 * start or when a reset is asked for. They are saved on close, restored by a later frame opened
 * with the same context name, and pulled back onto the screen when saved off it. daltevex.home
 * points at a temporary folder for each test, and every window is disposed afterwards.
 */
package com.daltevex.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.PreferenceKeys;
import com.daltevex.util.swing.actions.ExitAction;

class MainFrameTest {

    @TempDir
    File home;

    private final ApplicationInfo application = new ApplicationInfo("Test", new Version("1.0", null));

    @BeforeEach
    void pointHome() {
        System.setProperty("daltevex.home", home.getPath());
    }

    @AfterEach
    void closeWindows() {
        // Clears the property and disposes every window, so nothing carries over into the next
        // test.
        System.clearProperty("daltevex.home");
        for (Window window : Window.getWindows())
            window.dispose();
    }

    private MainFrame open(ApplicationContext context, boolean splash, boolean reset) throws Exception {
        // The exit action reads the context's preferences; closing the frame goes through it.
        final ExitAction exit = new ExitAction(context, context.getPreferences());
        // Any other code than EXIT_ON_CLOSE keeps the JVM running.
        exit.setExitCode(WindowConstants.DISPOSE_ON_CLOSE);
        final MainFrame[] frame = new MainFrame[1];
        // The frame is built on the event dispatch thread; the array carries it out of the lambda.
        SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame(application, context, new PreferenceKeys(), exit, splash, reset));
        return frame[0];
    }

    @Test
    void boundsAreResetOnTheFirstStartAndRestoredAfterClosing() throws Exception {
        final MainFrame first = open(new ApplicationContext("frametest"), false, false);
        // With nothing saved yet, the frame opens at 800x600.
        assertEquals(new Dimension(800, 600), first.getSize());

        // Lets the window system place the new window before it is moved.
        new Robot().waitForIdle();
        SwingUtilities.invokeAndWait(() -> {
            first.setBounds(30, 40, 500, 300);
            // The closing event saves the bounds just set and disposes the frame.
            first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING));
        });
        assertFalse(first.isDisplayable());

        // A frame with the same context name gets the saved bounds, while reset = true ignores
        // them and goes back to 800x600.
        assertEquals(new Rectangle(30, 40, 500, 300), open(new ApplicationContext("frametest"), false, false).getBounds());
        assertEquals(new Dimension(800, 600), open(new ApplicationContext("frametest"), false, true).getSize());

        // A window saved beyond the screen is moved back onto it.
        final ApplicationContext moved = new ApplicationContext("frametest");
        // Only x is pushed off screen; the expected x is the screen width less the width of 500,
        // so the right edge meets the screen edge while y and size stay as saved.
        moved.getPreferences().put("mainFrame.x", 100000);
        final Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
        assertEquals(new Rectangle(screen.width - 500, 40, 500, 300), open(moved, false, false).getBounds());
    }

    @Test
    void titleShowsTheApplicationAndTheFileNameAndTheSplashSitsCentred() throws Exception {
        // Opened with the splash turned on.
        final MainFrame frame = open(new ApplicationContext("example"), true, false);
        assertEquals("Test", frame.getTitle());
        // The title is the application name, " - ", and the file name; setFile uses only the name,
        // not the path, and null goes back to the bare application name.
        frame.setFileName("notes.txt");
        assertEquals("Test - notes.txt", frame.getTitle());
        frame.setFile(new File(home, "report.csv"));
        assertEquals("Test - report.csv", frame.getTitle());
        frame.setFile(null);
        assertEquals("Test", frame.getTitle());

        final JComponent splash = frame.getSplashPanel().getComponent();
        final JLayeredPane pane = frame.getLayeredPane();
        // The splash sits in the popup layer, centred on the layered pane to within 1 pixel.
        assertEquals(JLayeredPane.POPUP_LAYER, pane.getLayer(splash));
        assertEquals(pane.getWidth() / 2, splash.getBounds().getCenterX(), 1);
        assertEquals(pane.getHeight() / 2, splash.getBounds().getCenterY(), 1);
    }
}
