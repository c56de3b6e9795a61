package com.daltevex.util.swing.window;

import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Listens for the owner being added to a component hierarchy and then hooks the owner's component
 * listener onto whichever window now contains it.
 */
class AncestorWindowListener implements AncestorListener {

    /**
     * The owner of this listener.
     */
    final AlphaOwner owner;

    /**
     * Creates an AncestorWindowListener.
     *
     * @param owner the owner of this listener.
     */
    AncestorWindowListener(AlphaOwner owner) {
        this.owner = owner;
    }

    public void ancestorAdded(AncestorEvent event) {
        // Returns null while the owner is not yet inside a window, so the listener is only
        // attached once a window exists, and once only however often the owner is shown.
        Window window = SwingUtilities.getWindowAncestor(owner);
        if (window != null) {
            window.removeComponentListener(owner.componentListener);
            window.addComponentListener(owner.componentListener);
        }
    }

    public void ancestorMoved(AncestorEvent event) {
        // empty
    }

    public void ancestorRemoved(AncestorEvent event) {
        // empty
    }
}
