/*
 * Installs the Kunststoff look and feel with a dark theme and fixed scroll bar, tree and table
 * colours, then refreshes the components it was given. An undecorated entry first runs
 * LookAndFeelSetup.install. The themes and UIManager defaults are set before setLookAndFeel, so
 * they are in place when the look and feel installs. Any exception is printed and swallowed, and
 * isAvailable always reports true.
 */
package com.daltevex.util.swing.lookandfeel;

import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.daltevex.util.swing.lookandfeel.DarkKunststoffTheme;
import com.daltevex.util.swing.lookandfeel.LookAndFeelSetup;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class DarkKunststoffLookAndFeel extends LookAndFeelEntry {
    /**
     * The iterable is stored as given, so a null value from the caller just means no components
     * are refreshed.
     */
    public DarkKunststoffLookAndFeel(final Iterable components) {
        super("daltevex-dark-kunstoff", "Brightwave Dark Kunststoff");

        setComponents(components);
        // Replaces the tooltip that the base constructor set from the display name.
        putValue(Action.SHORT_DESCRIPTION, "Brightwave Dark " + "Kunstoff" + " Look and Feel");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

        @Override
        public void actionPerformed(ActionEvent e) {
                // Only undecorated entries run the shared setup; decorated ones go straight to the
                // theme.
                if (!isDecorated()) {
                   LookAndFeelSetup.install(true, true);

                }

        try {
            KunststoffLookAndFeel darkLafImpl = new KunststoffLookAndFeel();
            DarkKunststoffTheme darkTheme = new DarkKunststoffTheme();
            // Themes must be set before setLookAndFeel below, because the look and feel reads the
            // current theme while installing.
            KunststoffLookAndFeel.setCurrentTheme(darkTheme);
            KunststoffLookAndFeel.setCurrentGradientTheme(darkTheme);
            MetalLookAndFeel.setCurrentTheme(darkTheme);

            // Written before setLookAndFeel; the thumb highlight and shadow are derived from the
            // one base colour with brighter and darker.
            UIManager.put("ScrollBar.width", new Integer(13));
            Color color = new Color(66, 106, 178);
            UIManager.put("ScrollBar.thumb", color);
            UIManager.put("ScrollBar.thumbHighlight", color.brighter());
            UIManager.put("ScrollBar.thumbShadow", color.darker());
            UIManager.put("Tree.background", new Color(119, 158, 209));
            UIManager.put("Tree.textBackground", new Color(119, 158, 209));
            UIManager.put("Tree.foreground", new Color(0, 0, 0));
            UIManager.put("Tree.selectionForeground", new Color(255, 255, 255));
            UIManager.put("Tree.selectionBackground", new Color(194, 91, 91));
            UIManager.put("Table.background", new Color(119, 158, 209));
            UIManager.put("Table.foreground", new Color(0, 0, 0));
            UIManager.put("Table.selectionForeground", new Color(255, 255, 255));
            UIManager.put("Table.selectionBackground", new Color(194, 91, 91));
            UIManager.put("Table.gridColor", new Color(165, 183, 207));
            UIManager.put("TableHeader.background", new Color(0, 128, 178));
            UIManager.put("TableHeader.foreground", new Color(255, 255, 255));

            UIManager.setLookAndFeel(darkLafImpl);
            // A null component set skips the refresh; each component's whole tree is told to pick
            // up the new UI delegates.
            if (components != null) {
                for (Component component : (Iterable<Component>) components) {
                    SwingUtilities.updateComponentTreeUI(component);
                }
            }
        } catch (Exception exception) {
            // Defaults already written to UIManager stay in place when a later step throws, since
            // nothing rolls them back.
            System.out.println("Couldn't load " + "Brightwave" + " " + "Dark Kunstoff" + " L&F " + exception);
        }
    }
}
