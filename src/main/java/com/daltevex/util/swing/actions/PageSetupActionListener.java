/*
 * Passes each preference change to PageSetupAction, whose label is then rebuilt from
 * action.print.label, or Print... when the key is absent.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class PageSetupActionListener implements ChangeListener {
    final PageSetupAction owner;
    final Preferences settings;

    PageSetupActionListener(final PageSetupAction owner, final Preferences settings) {
        this.owner = owner;
        this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
