/*
 * Calls back into ResourceAction on each preference change, so its label follows the current value
 * of its key, or shows Unknown while the key is absent.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class ResourceActionListener implements ChangeListener {
    final ResourceAction owner;
    final Preferences settings;

    ResourceActionListener(final ResourceAction owner, final Preferences settings) {
        this.owner = owner;
        this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
