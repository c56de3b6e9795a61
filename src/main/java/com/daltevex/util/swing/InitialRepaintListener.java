/*
 * Repaints the owning RenderingHintsComponent whenever the rendering hints store it is registered
 * with reports a change; the event is ignored.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.HintsEvent;
import com.daltevex.util.rendering.RenderingListener;

class InitialRepaintListener implements RenderingListener {
    final RenderingHintsComponent owner;

    InitialRepaintListener(RenderingHintsComponent owner) {

        this.owner = owner;
    }

    public void onRenderingChanged(final HintsEvent event) {
        owner.repaint();
    }
}
