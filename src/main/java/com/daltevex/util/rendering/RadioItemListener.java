/*
 * Item listener behind one radio menu item of a RenderingHintsMenu, tied to one hint key and one
 * index into that key's value list.
 */
package com.daltevex.util.rendering;

import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Writes values[index] for key into the menu's store.
 */
class RadioItemListener implements ItemListener {
    final RenderingHints.Key key;
    final Object[] values;
    final int index;
    final RenderingHintsMenu owner;

    RadioItemListener(RenderingHintsMenu owner, RenderingHints.Key key, Object[] values, int index) {
        this.owner = owner;
        this.key = key;
        this.values = values;
        this.index = index;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        // Only the newly selected item writes; the DESELECTED event from the item the radio group
        // turns off is ignored, so one click causes one setHint.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            owner.hintsOwner.setHint(key, values[index]);
        }
    }
}
