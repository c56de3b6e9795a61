package com.daltevex.util.help;

import com.daltevex.common.preferences.ChangeEvent;
import com.daltevex.common.preferences.ChangeListener;
import com.daltevex.common.preferences.Preferences;

/**
 * Relabels its owner on every preferences change, whichever key changed.
 */
class UrlNameListener implements ChangeListener {

	final UrlHelpAction owner;
	final Preferences settings;

	UrlNameListener(UrlHelpAction owner, Preferences settings) {
		this.owner = owner;
		this.settings = settings;
	}

	public void onChange(ChangeEvent changeEvent) {
		owner.updateName(settings);
	}
}
