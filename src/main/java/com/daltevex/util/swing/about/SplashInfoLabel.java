/*
 * Paints a splash image and, over it, the application version right-aligned near the top-right
 * corner. When a build number exists, it is drawn just below in a smaller font. SplashPanel
 * creates this label as its background.
 */
package com.daltevex.util.swing.about;

import com.daltevex.application.ApplicationInfo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

class SplashInfoLabel extends JLabel {
    final ApplicationInfo appInfo;
    final SplashPanel panel;

    SplashInfoLabel(SplashPanel panel, Icon icon, ApplicationInfo appInfo) {
        super(icon);
        this.panel = panel;
        this.appInfo = appInfo;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // The color is fixed here rather than taken from the panel.
        g.setColor(new Color(65, 75, 83));

        String version = appInfo.getVersion().getVersionString();
        int stringWidth = g.getFontMetrics().stringWidth(version);
        int paddedWidth = stringWidth + 6;
        // Right-aligns the version 6 pixels from the edge, capped at x 364. Width 400 and string
        // 50 give versionX = 344.
        int versionX = Math.min(364, getWidth() - paddedWidth);
        int versionY = 80;
        g.drawString(version, versionX, versionY);

        // A null build leaves only the version line drawn.
        String buildNumber = appInfo.getVersion().getBuild();
        if (buildNumber != null) {
            // Shrinking the font only after the version is drawn keeps the version at the original
            // size, and the 9-point metrics then size and place the build line.
            g.setFont(g.getFont().deriveFont(9f));
            String buildText = "build " + buildNumber;
            int buildTextWidth = g.getFontMetrics().stringWidth(buildText);
            // Right edge matches the version text. For buildTextWidth 40, buildX = 344 + 56 - 46 = 354,
            // one 9-point line below baseline 80.
            int buildX = versionX + paddedWidth - (buildTextWidth + 6);
            int buildY = versionY + g.getFontMetrics().getHeight();
            g.drawString(buildText, buildX, buildY);
        }
    }
}
