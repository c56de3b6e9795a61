package com.daltevex.util.swing.lookandfeel;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.OceanTheme;

/**
 * Ocean with blue-grey controls: the control colour is the tool bar background and the dark
 * shadow the tool bar border that OceanLookAndFeel puts into UIManager.
 */
public class CustomOceanTheme extends OceanTheme {
    private static final ColorUIResource SECONDARY1 = new ColorUIResource(135, 150, 172);
    private static final ColorUIResource SECONDARY3 = new ColorUIResource(194, 205, 225);

    @Override
    public String getName() {
        return "Brightwave Ocean";
    }

    @Override
    protected ColorUIResource getSecondary1() {
        return SECONDARY1;
    }

    @Override
    protected ColorUIResource getSecondary3() {
        return SECONDARY3;
    }
}
