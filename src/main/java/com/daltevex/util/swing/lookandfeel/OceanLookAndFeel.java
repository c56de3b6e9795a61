/*
 * Installs Metal with a custom Ocean theme plus extra UIManager defaults for scroll bars, trees,
 * tables, tabs, tool bars, SwingX titled panels and docking title bars, then refreshes the given
 * components. An undecorated entry first runs LookAndFeelSetup.install. All defaults and the theme
 * are set before setLookAndFeel, so the new look and feel and the refreshed components see them.
 * Exceptions are printed with a stack trace and swallowed.
 */
package com.daltevex.util.swing.lookandfeel;

import com.daltevex.util.swing.lookandfeel.CustomOceanTheme;
import com.daltevex.util.swing.lookandfeel.LookAndFeelSetup;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.OceanTheme;

import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.plaf.PainterUIResource;

public class OceanLookAndFeel extends LookAndFeelEntry {
    public OceanLookAndFeel(final Iterable components) {
        super("daltevex-dark-ocean", "Brightwave Ocean");

        // DarkLookAndFeel and LightLookAndFeel build this entry with their own components, which
        // may be null.
        setComponents(components);
        putValue(Action.SHORT_DESCRIPTION, "Brightwave Ocean Look and Feel");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!isDecorated()) {
            LookAndFeelSetup.install(true, true);
        }

        try {
            UIManager.put("ScrollBar.width", new Integer(13));
            // The thumb highlight and shadow are derived from this one base colour with brighter
            // and darker.
            Color color = new Color(66, 106, 178);
            UIManager.put("ScrollBar.thumb", color);
            UIManager.put("ScrollBar.thumbHighlight", color.brighter());
            UIManager.put("ScrollBar.thumbShadow", color.darker());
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

            // A fresh theme supplies tab colors and the panel font here and is installed below.
            OceanTheme currentTheme = new CustomOceanTheme();
            UIManager.put("TabbedPane.contentBorderInsets", new Insets(0, 0, 0, 0));
            // Tab colours come from the theme's control and control highlight colours, so tabs
            // match the other Metal controls.
            UIManager.put("TabbedPane.selected", currentTheme.getControlHighlight());
            UIManager.put("TabbedPane.unselectedBackground", currentTheme.getControl());
            UIManager.put("ToolBar.borderColor", new Color(135, 150, 172));
            UIManager.put("ToolBar.background", new Color(194, 205, 225));


            // The painter is a vertical gradient from (0,0) to (0,1). OceanTitleBarPainter reads
            // it back from this key, so it has to be stored before any docking title bar paints.
            UIManager.put("JXTitledPanel.titlePainter",
                    new PainterUIResource(new MattePainter(new GradientPaint(0, 0, new Color(106, 177, 205), 0, 1, new Color(65, 139, 177)))));
            UIManager.put("JYDocking.titlebar.background", new Color(194, 205, 225));
            UIManager.put("JYDocking.titlebar.active.background", new Color(194, 205, 225));
            UIManager.put("JYDocking.titlebar.active.foreground", new Color(255, 255, 255));
            UIManager.put("JYDocking.titlebar.foreground", new Color(255, 255, 255));
            UIManager.put("JYDocking.titlebar.insets", new Insets(3, 4, 3, 4));
            UIManager.put("Panel.font", currentTheme.getControlTextFont());
            UIManager.put("JYDocking.titlebar.font.style", "BOLD");
            try {
                // The painter needs Synthetica classes. If they cannot be linked, the error is
                // ignored and the other defaults still apply.
                UIManager.put("Synthetica.DockingPainter", new OceanTitleBarPainter(this));
            } catch (NoClassDefFoundError ignore) {
            }

            // The theme must be set before setLookAndFeel, because Metal reads the current theme
            // while it installs its defaults.
            MetalLookAndFeel.setCurrentTheme(currentTheme);
            UIManager.setLookAndFeel(new MetalLookAndFeel());

            if (components != null) {
                for (Component component : (Iterable<Component>) components) {
                    SwingUtilities.updateComponentTreeUI(component);
                }
            }
        } catch (Exception exception) {
            System.out.println("Couldn't load Brightwave Ocean L&F " + exception);
            exception.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
