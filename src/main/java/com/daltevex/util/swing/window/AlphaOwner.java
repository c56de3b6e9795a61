package com.daltevex.util.swing.window;

import java.awt.event.ComponentListener;

import com.daltevex.util.swing.AlphaPanel;

/**
 * An alpha panel that repaints itself whenever the window holding it is moved or resized. The
 * window listener is attached once the panel is added to a window.
 */
public class AlphaOwner extends AlphaPanel {

    final ComponentListener componentListener = new WindowRepaintListener(this);

    public AlphaOwner() {
        addAncestorListener(new AncestorWindowListener(this));
    }
}
