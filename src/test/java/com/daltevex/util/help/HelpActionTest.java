/*
 * Checks HelpAction. Its name is the label looked up in Preferences plus "...", read again each
 * time, so a later preference change shows. Performing it displays the shared HelpBroker at the
 * action's id.
 */
package com.daltevex.util.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.daltevex.context.preferences.Preferences;

class HelpActionTest {

	@Test
	void showsTheBrokerAtItsId() throws Exception {
		// The help set is found on the class path by resource name.
		final HelpBroker broker = new HelpSet(null, HelpSet.findHelpSet(null, "example/help/example.hs")).createHelpBroker();
		// The broker is set statically, so it must be in place before the action is performed.
		HelpAction.setHelpBroker(broker);
		final Preferences preferences = new Preferences();
		final HelpAction action = new HelpAction("usingHelp", "action.help.label", preferences);
		// With no label stored under the key, the name falls back to "Unknown" plus the dots.
		assertEquals("Unknown...", action.getValue(Action.NAME));
		preferences.put("action.help.label", "Help");
		assertEquals("Help...", action.getValue(Action.NAME));

		// The action runs on the event dispatch thread; finally hides the broker so its window
		// does not stay open for later tests.
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
		try {
			assertTrue(broker.isDisplayed());
			assertEquals("usingHelp", broker.getCurrentID().getIDString());
		} finally {
			SwingUtilities.invokeAndWait(() -> broker.setDisplayed(false));
		}
	}
}
