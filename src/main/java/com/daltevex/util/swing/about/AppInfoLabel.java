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
		String buffer = appInfo.getVersion().getVersionString();
		int stringWidth = g.getFontMetrics().stringWidth(buffer);
		int n = stringWidth + 6;
		// Right-aligns the version with a 6-pixel margin, capped at x 364. For a width of 400 and
		// a string 50 wide: n = 56, i = min(364, 344) = 344.
		int i = Math.min(364, getWidth() - n);
		int j = 80;
		g.drawString(buffer, i, j);

		String buildNumber = appInfo.getVersion().getBuild();
		if (buildNumber != null) {
			g.setFont(g.getFont().deriveFont(9f));
			String s = "build " + buildNumber;
			int sWidth = g.getFontMetrics().stringWidth(s);
			// Gives the build line the same right edge as the version. For sWidth 40: k = 344 + 56
			// - 46 = 354. The build line sits one 9-point line below baseline 80.
			int k = i + n - (sWidth + 6);
			int l = j + g.getFontMetrics().getHeight();
			g.drawString(s, k, l);
		}
	}
}
