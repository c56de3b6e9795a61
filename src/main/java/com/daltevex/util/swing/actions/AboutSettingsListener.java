/*
 * Links preference changes to AboutAction: on each change event it ignores the event itself and
 * has the owner rebuild its label from the preferences it was registered with.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class AboutSettingsListener implements ChangeListener {
    final AboutAction owner;
    final Preferences settings;

    AboutSettingsListener(final AboutAction owner, final Preferences settings) {
        this.owner = owner;
        this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
