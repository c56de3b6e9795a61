/*
 * Opens the about panel through AboutAction on a visible frame, then checks that its OK button
 * fades the panel out of the frame's popup layer. The action runs on the event dispatch thread
 * with "daltevex.home" pointing at a temporary directory. The test thread then clicks the panel's
 * first button and polls until the panel has no parent. findButton searches the panel's component
 * tree depth first and returns the first JButton it meets.
 */
package com.daltevex.util.swing.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;
import com.daltevex.context.ApplicationContext;
import com.daltevex.util.swing.about.AboutPanel;

class AboutActionTest {

    @TempDir
    File home;

    @Test
    void okFadesTheAboutPanelOutAndRemovesIt() throws Exception {
        System.setProperty("daltevex.home", home.getPath());
        final JFrame frame = new JFrame();
        final JLayeredPane pane = frame.getLayeredPane();
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(800, 600);
            frame.setVisible(true);
            new AboutAction(new ApplicationContext("example"), "about.jpg", new ApplicationInfo("Test", new Version("2.1", "7")), frame.getRootPane())
                    .actionPerformed(null);
        });
        final Component[] popups = pane.getComponentsInLayer(JLayeredPane.POPUP_LAYER);
        assertEquals(1, popups.length);
        assertTrue(popups[0] instanceof AboutPanel);
        // The panel is centred horizontally: its centre x must lie within one pixel of half the
        // layered pane's width.
        assertEquals(pane.getWidth() / 2, popups[0].getBounds().getCenterX(), 1);

        SwingUtilities.invokeAndWait(() -> findButton((Container) popups[0]).doClick());
        // The fade finishes after the click returns. The loop therefore polls every 100 ms, for at
        // most 50 rounds or about five seconds, until the panel has left its parent.
        for (int i = 0; i < 50 && popups[0].getParent() != null; i++)
            Thread.sleep(100);
        assertEquals(0, pane.getComponentsInLayer(JLayeredPane.POPUP_LAYER).length);
        frame.dispose();
        System.clearProperty("daltevex.home");
    }

    private static JButton findButton(Container container) {
        for (Component child : container.getComponents()) {
            // Any container that is not a button is searched recursively. The first non-null
            // result ends the search, and null means no button exists anywhere below.
            final JButton button = child instanceof JButton ? (JButton) child
                    : child instanceof Container ? findButton((Container) child) : null;
            if (button != null)
                return button;
        }
        return null;
    }
}
