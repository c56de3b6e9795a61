/*
 * Relays every preference change to ExitAction, which reads action.exit.label again from the
 * stored preferences and falls back to Exit when the key is missing.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class ExitActionListener implements ChangeListener {
    final ExitAction owner;
    final Preferences settings;

    ExitActionListener(final ExitAction owner, final Preferences settings) {
        this.owner = owner;
        this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
