/*
 * Swing action that opens a fixed URL as help, either through an applet context into the "help"
 * target or, without one, through OpenUrlAction. One constructor pair takes a literal name; the
 * other reads the name from a Preferences key and keeps it current through a UrlNameListener.
 */
package com.daltevex.util.help;

import java.applet.AppletContext;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;

import com.daltevex.context.preferences.Preferences;

public class UrlHelpAction extends AbstractAction {

	private String nameKey, url; // name key for the settings
	private String suffix = "...";
	private AppletContext appletContext;

	public UrlHelpAction (String url, String name, AppletContext appletContext) {
		this(url, name, appletContext, "...");
	}

	public UrlHelpAction (String url, String name, AppletContext appletContext, String suffix) {
		// The literal-name constructors register no listener, so this label stays as given.
		putValue(Action.NAME, name + suffix);
		this.url = url;
		this.appletContext = appletContext;
		this.suffix = suffix;
	}

	public UrlHelpAction(String url, String nameKey, Preferences settings) {
		this(url, nameKey, settings, "...");
	}

	public UrlHelpAction(String url, String nameKey, Preferences settings, String suffix) {
		this.url = url;
		this.nameKey = nameKey;
		this.suffix = suffix;

		settings.addListener(new UrlNameListener(this, settings));

		updateName(settings);
	}

	void updateName(Preferences settings) {
		String label = "Unknown";
		// A missing key gives "Unknown" plus the suffix.
		if (settings.contains(nameKey)) label = (String) settings.get(nameKey);
		putValue(Action.NAME, label + suffix);
	}

	/**
	 * Lets a context be attached after construction, e.g. with the Preferences constructors, which
	 * leave it null.
	 */
	public void setAppletContext(AppletContext appletContext) {
		this.appletContext = appletContext;
	}

	public void actionPerformed(ActionEvent e) {
		URL url = null;
		try {
			url = new URL(this.url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		if (url != null) {
			if (appletContext != null) {
				// Used in preference to the OpenUrlAction path whenever a context is set.
				appletContext.showDocument(url, "help");
			} else {
				OpenUrlAction urlDisplayer = new OpenUrlAction(url);
				urlDisplayer.actionPerformed(e);
			}
		}
	}

}
