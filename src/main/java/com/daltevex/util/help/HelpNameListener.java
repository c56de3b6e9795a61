/*
 * Preference change listener that re-runs HelpAction.updateName on its owner with the same
 * settings, so the action's label tracks the configured name key.
 */
package com.daltevex.util.help;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class HelpNameListener implements ChangeListener {

	final HelpAction owner;
	final Preferences settings;

	HelpNameListener(HelpAction owner, Preferences settings) {
		this.owner = owner;
		this.settings = settings;
	}

	public void preferencesChanged(ChangeEvent changeEvent) {
		owner.updateName(settings);
	}
}
