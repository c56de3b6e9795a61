package com.daltevex.util.swing.lookandfeel;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Window setup for the entries that install their look and feel themselves.
 */
public class LookAndFeelSetup {

    private LookAndFeelSetup() {
    }

    /**
     * Applies to frames and dialogs created afterwards, like the defaults LookAndFeelApplier sets.
     *
     * @param screenMenuBar  whether the Mac shows the menu bar at the top of the screen
     * @param platformDecorations  whether windows keep the platform's title bars and borders
     *                             instead of look and feel decorations
     */
    public static void install(boolean screenMenuBar, boolean platformDecorations) {
        System.setProperty("apple.laf.useScreenMenuBar", String.valueOf(screenMenuBar));
        JFrame.setDefaultLookAndFeelDecorated(!platformDecorations);
        JDialog.setDefaultLookAndFeelDecorated(!platformDecorations);
    }
}
