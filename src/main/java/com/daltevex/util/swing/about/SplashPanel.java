package com.daltevex.util.swing.about;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.license.License;
import com.daltevex.context.ApplicationContext;
import com.daltevex.util.swing.AlphaPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.OverlayLayout;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.StyleConstants;

public class SplashPanel extends AlphaPanel {
    /**
     * Kept as a field because getPreferredSize reads the icon's dimensions.
     */
    private final ImageIcon image;

    private Color textColor = new Color(65, 75, 83);

    public SplashPanel(ApplicationContext applicationContext, String imageToLoad, ApplicationInfo appInfo, boolean showCopyright) {
        URL url = applicationContext.getResource(imageToLoad);
        image = new ImageIcon(url);
        final JLabel backgroundLabel = new SplashInfoLabel(this, image, appInfo);
        // No layout manager, so each pane is shown only at the bounds set on it.
        backgroundLabel.setLayout(null);

        final License license = appInfo.getLicense();
        if (license != null) {
            // Spans the full 400-pixel width, so centered text is centered on x 200.
            final Rectangle licenseRect = new Rectangle(0, 130, 400, 40);
            final Date expirationDate = license.getExpirationDate();
            final String licensee = license.getLicensee();

            final JTextPane licensePanel = new JTextPane();
            String licenseText = "Licensed to " + licensee + "\n";
            // Without an expiration date only the licensee line is shown; with one, the date
            // follows in the LONG US style.
            if (expirationDate != null) {
                final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.US);
                final String expirationDateStr = dateFormat.format(expirationDate);
                licenseText += "Expiration date: " + expirationDateStr;
            }
            licensePanel.setText(licenseText);
            StyleConstants.setAlignment(licensePanel.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
            licensePanel.setOpaque(false);
            licensePanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
            licensePanel.setEditable(false);
            licensePanel.setForeground(new Color(65, 75, 83));
            licensePanel.setFont(MetalLookAndFeel.getControlTextFont());
            backgroundLabel.add(licensePanel);
            licensePanel.setBounds(licenseRect);
        }

        if (showCopyright) {
            final Rectangle copyrightRect = new Rectangle(0, 187, 400, 40);
            final JTextPane copyrightPanel = new JTextPane();
            copyrightPanel.setText((String) applicationContext.getPreferences().get("about.copyright"));
            StyleConstants.setAlignment(copyrightPanel.getLogicalStyle(), StyleConstants.ALIGN_CENTER);
            copyrightPanel.setOpaque(false);
            copyrightPanel.putClientProperty("Synthetica.opaque", Boolean.FALSE);
            copyrightPanel.setEditable(false);
            copyrightPanel.setForeground(textColor);
            copyrightPanel.setFont(MetalLookAndFeel.getSubTextFont());
            backgroundLabel.add(copyrightPanel);
            copyrightPanel.setBounds(copyrightRect);
        }

        backgroundLabel.putClientProperty("Synthetica.opaque", Boolean.FALSE);

        setLayout(new OverlayLayout(this));
        add(backgroundLabel);
        validate();
    }

    /**
     * Sizes the panel to the image alone; the panes drawn inside it don't enlarge it.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(image.getIconWidth(), image.getIconHeight());
    }
}
