/*
 * Reapplies the update action's label from the same preferences object each time those preferences
 * change, so a new action.update.label value appears on the action.
 */
package com.daltevex.util.update;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class UpdateActionListener implements ChangeListener {
    final Preferences resources;
    final UpdateAction owner;

    UpdateActionListener(UpdateAction owner, Preferences resources) {

        this.owner = owner;
        this.resources = resources;
    }

    /**
     * Invoked when one or more resources changed.
     *
     * @param e The event.
     */
    public void preferencesChanged(final ChangeEvent e) {
        owner.applyLabel(resources);
    }
}
