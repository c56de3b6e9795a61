/*
 * Forwards each preference change to its LocalizedAction, which looks its key up again and falls
 * back to its default name; the event contents are not used.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class LocalizedActionListener implements ChangeListener {
    final LocalizedAction owner;
	final Preferences settings;
    
    LocalizedActionListener(final LocalizedAction owner, final Preferences settings) {
        this.owner = owner;
		this.settings = settings;
    }
    public void preferencesChanged(ChangeEvent p) {
        owner.updateName(settings);
    }
}
