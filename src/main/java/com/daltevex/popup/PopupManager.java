package com.daltevex.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Places popups on a layered pane.
 */
public final class PopupManager {

    private PopupManager() {
    }

    /**
     * Centres the popup at its preferred size and keeps it centred as the pane resizes.
     */
    public static void install(final JLayeredPane pane, final JComponent popup) {
        place(pane, popup);
        pane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                place(pane, popup);
            }
        });
    }

    /**
     * Centres the popup at its preferred size once.
     */
    public static void place(JLayeredPane pane, JComponent popup) {
        final Dimension size = popup.getPreferredSize();
        popup.setBounds((pane.getWidth() - size.width) / 2, (pane.getHeight() - size.height) / 2, size.width, size.height);
    }

    /**
     * The layered pane of the component's root pane, or null outside one.
     */
    public static JLayeredPane getLayeredPane(Component component) {
        final JRootPane rootPane = SwingUtilities.getRootPane(component);
        return rootPane != null ? rootPane.getLayeredPane() : null;
    }

    /**
     * Converts a point on the screen to the component's coordinates.
     */
    public static Point convertPointFromScreen(Component component, int x, int y) {
        final Point point = new Point(x, y);
        SwingUtilities.convertPointFromScreen(point, component);
        return point;
    }
}
