package com.daltevex.util.swing.lookandfeel;

import java.awt.event.ActionEvent;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.plaf.metal.OceanTheme;

/**
 * Metal with a fixed theme: Ocean for the theme name "ocean", the older default theme otherwise.
 */
public class MetalLookAndFeelEntry extends ClassNameLookAndFeel {
    private final MetalTheme theme;

    public MetalLookAndFeelEntry() {
        this("metal", "Metal", "steel");
    }

    public MetalLookAndFeelEntry(String name, String displayName, String themeName) {
        super(name, displayName, MetalLookAndFeel.class.getName());
        theme = "ocean".equals(themeName) ? new OceanTheme() : new DefaultMetalTheme();
        // The super constructor asked before the theme was known.
        setSelected(isCurrent());
    }

    /**
     * The theme must be current before Metal is installed, since Metal reads it while installing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        MetalLookAndFeel.setCurrentTheme(theme);
        super.actionPerformed(e);
    }

    /**
     * Compares exact theme classes, so Metal with a custom Ocean theme selects neither entry.
     */
    @Override
    public boolean isCurrent() {
        return super.isCurrent() && theme != null && MetalLookAndFeel.getCurrentTheme().getClass() == theme.getClass();
    }
}
