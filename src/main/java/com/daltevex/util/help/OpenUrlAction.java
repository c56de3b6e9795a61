package com.daltevex.util.help;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.AbstractAction;

/**
 * Action that opens a URL in the desktop's browser.
 */
public class OpenUrlAction extends AbstractAction {

	private final URL url;

	public OpenUrlAction(URL url) {
		this.url = url;
	}

	/**
	 * A URL the browser cannot be given, or a desktop without a browser, is only logged.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().browse(url.toURI());
		} catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
			e1.printStackTrace();
		}
	}
}
