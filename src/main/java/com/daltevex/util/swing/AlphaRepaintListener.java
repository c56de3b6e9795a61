package com.daltevex.util.swing;

import com.daltevex.util.rendering.HintsEvent;
import com.daltevex.util.rendering.RenderingListener;

/**
 * Repaints its panel whenever the panel's hints store changes.
 */
class AlphaRepaintListener implements RenderingListener {
    final AlphaPanel owner;

    AlphaRepaintListener(AlphaPanel owner) {
        this.owner = owner;
    }

    /**
     * Called when the hints changed.
     *
     * @param event  the causing event
     */
    public void onRenderingChanged(final HintsEvent event) {
        owner.repaint();
    }
}
