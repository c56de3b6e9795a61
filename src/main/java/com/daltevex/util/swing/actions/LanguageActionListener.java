/*
 * Forwards each preference change to LanguageAction so the two-language label is rebuilt; the
 * event object is not inspected, and the settings captured at registration are passed back.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class LanguageActionListener implements ChangeListener {
    final LanguageAction owner;
    final Preferences settings;

    LanguageActionListener(final LanguageAction owner, final Preferences settings) {
        this.owner = owner;
        this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
