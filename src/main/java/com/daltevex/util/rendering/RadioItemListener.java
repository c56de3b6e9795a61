package com.daltevex.util.rendering;

import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Writes value s[i] for key into the menu's store.
 */
class RadioItemListener implements ItemListener {
    final RenderingHints.Key key;
    final Object[] s;
    final int i;
    final RenderingHintsMenu owner;

    RadioItemListener(RenderingHintsMenu owner, RenderingHints.Key key, Object[] s, int i) {
        this.owner = owner;
        this.key = key;
        this.s = s;
        this.i = i;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        // Only SELECTED is acted on; the DESELECTED event for the previously chosen item is
        // ignored.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            owner.hintsOwner.setHint(key, s[i]);
        }
    }
}
