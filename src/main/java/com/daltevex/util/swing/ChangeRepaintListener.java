/*
 * Repaints the owning RenderingHintsComponent whenever a rendering hints store it is registered
 * with reports a change; the event itself is ignored.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.HintsEvent;
import com.daltevex.util.rendering.RenderingListener;

class ChangeRepaintListener implements RenderingListener {
    final RenderingHintsComponent owner;

    ChangeRepaintListener(RenderingHintsComponent owner) {

        this.owner = owner;
    }

    public void onRenderingChanged(final HintsEvent event) {
        owner.repaint();
    }
}
