package com.daltevex.util.swing.window;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Repaints its owner when the owner's window moves or changes size.
 */
class WindowRepaintListener extends ComponentAdapter {
    final AlphaOwner owner;

    WindowRepaintListener(AlphaOwner owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        owner.repaint();
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        owner.repaint();
    }
}
