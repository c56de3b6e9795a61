/*
 * Preference change listener that re-runs AntialiasingAction.updateName with its settings, so the
 * toggle's label follows the "action.antialiasing.label" entry.
 */
package com.daltevex.util.rendering;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class RenderingNameListener implements ChangeListener {

	final AntialiasingAction owner;
	final Preferences settings;

	RenderingNameListener(Preferences settings, AntialiasingAction owner) {
		this.owner = owner;
		this.settings = settings;
	}

	public void preferencesChanged(ChangeEvent changeEvent) {
		owner.updateName(settings);
	}
}
