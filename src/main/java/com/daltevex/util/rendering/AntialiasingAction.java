/*
 * Toggle action, bound to F7 with mnemonic A, that switches geometry and text antialiasing
 * together in a RenderingHintsStore. Its selected state is derived from the store's hints at
 * construction, and each toggle writes ON or OFF for whichever of the two hint keys are enabled.
 * The label comes from preferences and is refreshed by a RenderingNameListener.
 */
package com.daltevex.util.rendering;

import com.daltevex.util.swing.actions.ToggleAction;

import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

import com.daltevex.context.preferences.Preferences;

public class AntialiasingAction extends ToggleAction {
	private boolean antialias = true;
	private boolean textAntialias = true;

	private RenderingHintsStore hintsOwner;

	public AntialiasingAction(RenderingHintsStore hintsOwner, Preferences settings) {
		// Runs before hintsOwner is set because it needs only the preferences, which may be null.
		updateName(settings);
		if (settings != null) {
			settings.addListener(new RenderingNameListener(settings, this));
		}

		// Must be assigned before updateState, which reads the store.
		this.hintsOwner = hintsOwner;

		updateState();

		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke (KeyEvent.VK_F7, 0));
		putValue(Action.MNEMONIC_KEY, new Integer (KeyEvent.VK_A));
	}

	private void updateState() {
		// Selected if any enabled key is ON; e.g. both keys enabled, antialiasing OFF and text
		// antialiasing ON gives selected.
		boolean flag = false;
		RenderingHints hints = hintsOwner.getHints();
		if (antialias && (hints.containsKey(RenderingHints.KEY_ANTIALIASING)) && (hints.get(RenderingHints.KEY_ANTIALIASING).equals(RenderingHints.VALUE_ANTIALIAS_ON))) {
			flag = true;
		}
		if (textAntialias && (hints.containsKey(RenderingHints.KEY_TEXT_ANTIALIASING)) && (hints.get(RenderingHints.KEY_TEXT_ANTIALIASING).equals(RenderingHints.VALUE_TEXT_ANTIALIAS_ON))) {
			flag = true;
		}

		setSelected(flag);
	}

	public void actionPerformed(ActionEvent e) {
		// The selection is read after the superclass has handled the event, and the store is
		// updated to match it.
		super.actionPerformed(e);
		if (isSelected()) {
			if (antialias) {
				hintsOwner.setHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			}
			if (textAntialias) {
				hintsOwner.setHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			}
		} else {
			if (antialias) {
				hintsOwner.setHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			}
			if (textAntialias) {
				hintsOwner.setHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			}
		}
	}

	public void setTextAntialias(boolean textAntialias) {
		this.textAntialias = textAntialias;
		// Recomputed because the set of keys that count toward the selected state just changed.
		updateState();
	}

	void updateName(Preferences settings) {
		String label = "Antialiasing";
		if ((settings != null) && settings.contains("action.antialiasing.label")) {
			label = (String) settings.get("action.antialiasing.label");
		}
		putValue(Action.NAME, label);
	}
}
