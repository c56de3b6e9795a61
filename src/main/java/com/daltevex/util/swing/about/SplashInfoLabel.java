package com.daltevex.util.swing.about;

import com.daltevex.application.ApplicationInfo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Same version and build painting as AppInfoLabel, but always in a fixed dark color rather than a
 * color read from the panel.
 */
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

        g.setColor(new Color(65, 75, 83));

        String version = appInfo.getVersion().getVersionString();
        int stringWidth = g.getFontMetrics().stringWidth(version);
        int n = stringWidth + 6;
        // Right-aligns the version 6 pixels from the edge, capped at x 364. Width 400 and string
        // 50 give i = 344.
        int i = Math.min(364, getWidth() - n);
        int j = 80;
        g.drawString(version, i, j);

        String buildNumber = appInfo.getVersion().getBuild();
        if (buildNumber != null) {
            g.setFont(g.getFont().deriveFont(9f));
            String s = "build " + buildNumber;
            int sWidth = g.getFontMetrics().stringWidth(s);
            // Right edge matches the version text. For sWidth 40, k = 344 + 56 - 46 = 354, one
            // 9-point line below baseline 80.
            int k = i + n - (sWidth + 6);
            int l = j + g.getFontMetrics().getHeight();
            g.drawString(s, k, l);
        }
    }
}
