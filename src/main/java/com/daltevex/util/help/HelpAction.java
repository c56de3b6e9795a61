/*
 * Swing action that opens a JavaHelp window through one help broker shared by every instance,
 * optionally jumping to a topic ID. Its label comes from a Preferences key plus a suffix, and a
 * HelpNameListener registered in the constructor re-reads it whenever the preferences change. The
 * broker must be installed with setHelpBroker before help can appear.
 */
package com.daltevex.util.help;

import java.awt.event.ActionEvent;

import javax.help.BadIDException;
import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.InvalidHelpSetContextException;
import javax.help.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;

import com.daltevex.context.preferences.Preferences;

public class HelpAction extends AbstractAction {

	/**
	 * A null helpId makes actionPerformed open help without choosing a topic.
	 */
	private String nameKey, helpId; // name key for the settings
	/**
	 * Shared synthetic event with a JLabel source, passed when help is displayed from a source.
	 */
	private final static ActionEvent helpEvent = new ActionEvent(new JLabel(), ActionEvent.ACTION_PERFORMED, null);
	/**
	 * Static, so setting it once serves every HelpAction.
	 */
	private static HelpBroker helpBroker = null;
	private String suffix = "...";

	public HelpAction(String id, String nameKey, Preferences settings) {
		this(id, nameKey, settings, "...");
	}

	public HelpAction(String id, String nameKey, Preferences settings, String suffix) {
		this.helpId = id;
		this.nameKey = nameKey;
		this.suffix = suffix;

		// Registered before the first updateName so later preference changes relabel this action.
		settings.addListener(new HelpNameListener(this, settings));

		updateName(settings);
	}

	void updateName(Preferences settings) {
		// A missing key gives "Unknown" plus the suffix, e.g. "Unknown..." with the default
		// suffix.
		String label = "Unknown";
		if (settings.contains(nameKey)) label = (String) settings.get(nameKey);
		putValue(Action.NAME, label + suffix);
	}

	public void actionPerformed(ActionEvent e) {
		if (helpId != null)
			showHelpId(helpId);
		else
			showHelp();
	}

	public static HelpBroker getHelpBroker() {
		return helpBroker;
	}

	public static void setHelpBroker(HelpBroker broker) {
		helpBroker = broker;
	}

	public static void showHelp() {
		if(helpBroker == null) {
			if (getHelpBroker() != null) {
				CSH.DisplayHelpFromSource actionDisplayHelp = new CSH.DisplayHelpFromSource(helpBroker);
				actionDisplayHelp.actionPerformed(helpEvent);
			}
		} else {
			// With a broker installed, showing help makes its window visible.
			helpBroker.setDisplayed(true);
		}
	}

	public static void showHelpId(String helpId) {
		// The window is shown first, then the topic is switched.
		showHelp();

		if(helpId != null) {
			try {
				if (getHelpBroker() != null) {
					// An ID the broker's help set rejects is reported on standard output instead
					// of being thrown.
					helpBroker.setCurrentID(Map.ID.create(helpId, helpBroker.getHelpSet()));
				}
			} catch (InvalidHelpSetContextException e1) {
				System.out.println(e1.getMessage());
			} catch (BadIDException e1) {
				System.out.println(e1.getMessage());
			}
		}
	}

}
