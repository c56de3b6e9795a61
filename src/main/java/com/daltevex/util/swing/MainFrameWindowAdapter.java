package com.daltevex.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes window close requests to the frame's close action.
 */
class MainFrameWindowAdapter extends WindowAdapter {
    final MainFrame frame;

    MainFrameWindowAdapter(MainFrame frame) {
        super();
        this.frame = frame;
    }

    /**
     * Invoked when the user attempts to close the window.
     *
     * @param e the window event
     */
    @Override
    public void windowClosing(WindowEvent e) {
        // The action gets an event with id 0 and no command; without an action the window is just
        // disposed.
        if (frame.closeAction != null)
            frame.closeAction.actionPerformed(new ActionEvent(this, 0, null));
        else
            e.getWindow().dispose();
    }
}
