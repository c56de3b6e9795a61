package com.daltevex.util.swing.about;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.license.License;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.swing.AlphaPanel;
import com.daltevex.button.plaf.ButtonBorder;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.OverlayLayout;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.StyleConstants;

public class AboutPanel extends AlphaPanel {

	private final JLabel backgroundLabel;

	private final JButton okButton;

	/**
	 * Defaults to white and is replaced in the constructor only when the preferences hold the
	 * matching key; the next two colors work the same way.
	 */
	private Color copyrightColor = Color.white;

	private Color licenseColor = Color.white;

	private Color thirdPartyColor = Color.white;
	
	/**
	 * Package-private because AppInfoLabel reads it on every repaint to color the version and
	 * build text.
	 */
	Color versionColor = new Color(65, 75, 83);

	private Color buttonBackground = new Color(118, 146, 183);
	private Color buttonForeground = Color.white;

	public AboutPanel(ApplicationContext context, String imageToLoad,
			ApplicationInfo appInfo) {

		final Preferences applicationPreferences = context.getPreferences();
		// Each stored value is cast to Color, so a preference under one of these keys holding
		// another type makes construction fail with ClassCastException.
		if (applicationPreferences.contains("about.copyright.color")) {
			copyrightColor = (Color) applicationPreferences.get("about.copyright.color");
		}
		if (applicationPreferences.contains("about.license.color")) {
			licenseColor = (Color) applicationPreferences.get("about.license.color");
		}
		if (applicationPreferences.contains("about.thirdparty.color")) {
			thirdPartyColor = (Color) applicationPreferences.get("about.thirdparty.color");
		}
		if (applicationPreferences.contains("about.version.color")) {
			versionColor = (Color) applicationPreferences.get("about.version.color");
		}

		URL url = context.getResource(imageToLoad);
		backgroundLabel = new AppInfoLabel(this, new ImageIcon(url), appInfo);
		// With no layout manager, a child is shown only at bounds set on it explicitly, so each
		// add below is paired with setBounds or setLocation and setSize.
		backgroundLabel.setLayout(null);

		License license = appInfo.getLicense();
		// Without a license the licensee block is skipped and y 130 to 170 stays empty, while the
		// other panes keep their positions.
		if (license != null) {
			final Rectangle licenseRect = new Rectangle(20, 130, 365, 40);
			final Date expirationDate = license.getExpirationDate();
			final String licensee = license.getLicensee();

			final JTextPane licensePanel = new JTextPane();
			String licenseText = "Licensed to " + licensee + "\n";
			if (expirationDate != null) {
				// The LONG style in the US locale spells the month out in English whatever the
				// default locale is.
				final DateFormat dateFormat = DateFormat.getDateInstance(
						DateFormat.LONG, Locale.US);
				final String expirationDateStr = dateFormat.format(expirationDate);
				licenseText += "Expiration date: " + expirationDateStr;
			}
			licensePanel.setText(licenseText);
			StyleConstants.setAlignment(licensePanel.getLogicalStyle(),
					StyleConstants.ALIGN_CENTER);
			licensePanel.setOpaque(false);
			// Cleared along with setOpaque so the pane stays transparent under that look and feel
			// too and the background image shows through.
			licensePanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
			licensePanel.setEditable(false);
			licensePanel.setForeground(licenseColor);
			licensePanel.setFont(MetalLookAndFeel.getControlTextFont());
			backgroundLabel.add(licensePanel);
			licensePanel.setBounds(licenseRect);
		}

		// Unlike the licensee block, the license text from preferences is always added, in a 365
		// by 50 box starting at y 170.
		final Rectangle rect = new Rectangle(20, 170, 365, 50);
		final JTextPane licensePanel = new JTextPane();
		StyleConstants.setAlignment(licensePanel.getLogicalStyle(),
				StyleConstants.ALIGN_CENTER);
		licensePanel.setText((String) applicationPreferences.get("about.license"));
		licensePanel.setOpaque(false);
		licensePanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
		licensePanel.setEditable(false);
		licensePanel.setForeground(licenseColor);
		licensePanel.setFont(MetalLookAndFeel.getControlTextFont());
		backgroundLabel.add(licensePanel);
		licensePanel.setBounds(rect);

		final JTextPane thirdPartyPanel = new JTextPane();
		StyleConstants.setAlignment(thirdPartyPanel.getLogicalStyle(),
				StyleConstants.ALIGN_CENTER);
		thirdPartyPanel.setText((String) applicationPreferences.get("about.thirdparty"));
		thirdPartyPanel.setOpaque(false);
		thirdPartyPanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
		thirdPartyPanel.setEditable(false);
		thirdPartyPanel.setForeground(thirdPartyColor);
		thirdPartyPanel.setFont(MetalLookAndFeel.getSubTextFont());
		backgroundLabel.add(thirdPartyPanel);
		// This box runs from y 210 down to 320, where the OK button starts.
		thirdPartyPanel.setBounds(20, 210, 365, 110);

		okButton = new JButton("Ok");
		okButton.setOpaque(false);
		okButton.setForeground(buttonForeground);
		okButton.setBackground(buttonBackground);
		okButton.setBorder(new ButtonBorder(
				new Color(108, 136, 163),
				new Color(128, 156, 203),
				new Color(36, 76, 148)));
		backgroundLabel.add(okButton);
		// Centers the button on x 187: a preferred width of 60 gives x 157, so it spans 157 to
		// 217.
		okButton.setLocation(187 - okButton.getPreferredSize().width / 2, 320);
		okButton.setSize(okButton.getPreferredSize());

		final JTextPane copyrightPanel = new JTextPane();
		copyrightPanel.setText((String) applicationPreferences.get("about.copyright"));
		StyleConstants.setAlignment(copyrightPanel.getLogicalStyle(),
				StyleConstants.ALIGN_CENTER);
		copyrightPanel.setOpaque(false);
		copyrightPanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
		copyrightPanel.setEditable(false);
		copyrightPanel.setForeground(copyrightColor);
		copyrightPanel.setFont(MetalLookAndFeel.getSubTextFont());
		backgroundLabel.add(copyrightPanel);
		copyrightPanel.setBounds(0, 360, 400, 40);

		backgroundLabel.putClientProperty("Synthetica.opaque", Boolean.FALSE);

		// The single label is stacked into this panel, and validate then lays it out.
		setLayout(new OverlayLayout(this));
		add(backgroundLabel);
		validate();
	}


	/**
	 * Adds the listener to the private button, which calls it on each press.
	 */
	public void addOkListener(ActionListener actionListener) {
		okButton.addActionListener(actionListener);
	}
}
