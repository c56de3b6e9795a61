package com.daltevex.util.swing.about;

import com.daltevex.application.ApplicationInfo;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Paints the version and optional build number over the about image, using the panel's version
 * color.
 */
class AppInfoLabel extends JLabel {
	final ApplicationInfo appInfo;
	final AboutPanel panel;

	AppInfoLabel(AboutPanel panel, Icon icon, ApplicationInfo appInfo) {
		super(icon);
		this.panel = panel;
		this.appInfo = appInfo;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		g.setColor(panel.versionColor);
		String version = appInfo.getVersion().getVersionString();
		int stringWidth = g.getFontMetrics().stringWidth(version);
		int paddedWidth = stringWidth + 6;
		// Right-aligns the version with a 6-pixel margin, capped at x 364. For a width of 400 and
		// a string 50 wide: paddedWidth = 56, versionX = min(364, 344) = 344.
		int versionX = Math.min(364, getWidth() - paddedWidth);
		int versionY = 80;
		g.drawString(version, versionX, versionY);

		String buildNumber = appInfo.getVersion().getBuild();
		if (buildNumber != null) {
			g.setFont(g.getFont().deriveFont(9f));
			String buildText = "build " + buildNumber;
			int buildTextWidth = g.getFontMetrics().stringWidth(buildText);
			// Gives the build line the same right edge as the version. For buildTextWidth 40:
			// buildX = 344 + 56 - 46 = 354. The build line sits one 9-point line below baseline 80.
			int buildX = versionX + paddedWidth - (buildTextWidth + 6);
			int buildY = versionY + g.getFontMetrics().getHeight();
			g.drawString(buildText, buildX, buildY);
		}
	}
}
