/*
 * Preference change listener that re-runs UrlHelpAction.updateName on its owner, so the action's
 * label follows the configured name key after every change.
 */
package com.daltevex.util.help;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class UrlNameListener implements ChangeListener {

	final UrlHelpAction owner;
	final Preferences settings;

	UrlNameListener(UrlHelpAction owner, Preferences settings) {
		this.owner = owner;
		this.settings = settings;
	}

	public void preferencesChanged(ChangeEvent changeEvent) {
		owner.updateName(settings);
	}
}
