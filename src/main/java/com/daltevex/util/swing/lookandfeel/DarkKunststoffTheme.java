/*
 * A Kunststoff theme: the three primary and three secondary colours set Metal's palette, and the
 * translucent reflection and shadow colours are blended over components for the gradients. getName
 * gives the theme's display name. All colours are static constants, so every call returns the same
 * instances.
 */
package com.daltevex.util.swing.lookandfeel;

import com.incors.plaf.kunststoff.GradientTheme;
import com.incors.plaf.kunststoff.KunststoffTheme;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Kunststoff in the blues of the scroll bar thumb and tree that DarkKunststoffLookAndFeel puts
 * into UIManager, with deeper gradients. Serves as the Metal theme and as the gradient theme.
 */
public class DarkKunststoffTheme extends KunststoffTheme implements GradientTheme {
    /**
     * The primaries run from darkest to lightest, as Metal expects primary 1 to 3 to do.
     */
    private static final ColorUIResource PRIMARY1 = new ColorUIResource(46, 74, 124);
    private static final ColorUIResource PRIMARY2 = new ColorUIResource(66, 106, 178);
    private static final ColorUIResource PRIMARY3 = new ColorUIResource(119, 158, 209);
    /**
     * The secondaries run the same way, from the dark shadow to the light control colour.
     */
    private static final ColorUIResource SECONDARY1 = new ColorUIResource(64, 76, 96);
    private static final ColorUIResource SECONDARY2 = new ColorUIResource(120, 136, 160);
    private static final ColorUIResource SECONDARY3 = new ColorUIResource(165, 183, 207);

    // Translucent, so the gradients tint whatever colour a component has.
    private static final ColorUIResource REFLECTION = new ColorUIResource(new Color(255, 255, 255, 80));
    /**
     * Black at alpha 64 of 255 darkens the lower part of a component's gradient.
     */
    private static final ColorUIResource SHADOW = new ColorUIResource(new Color(0, 0, 0, 64));
    /**
     * A faint black tint over text components, lighter than the shadow used on other components.
     */
    private static final ColorUIResource TEXT_REFLECTION = new ColorUIResource(new Color(0, 0, 0, 40));

    @Override
    public String getName() {
        return "Brightwave Dark Kunststoff";
    }

    @Override
    protected ColorUIResource getPrimary1() {
        return PRIMARY1;
    }

    @Override
    protected ColorUIResource getPrimary2() {
        return PRIMARY2;
    }

    @Override
    protected ColorUIResource getPrimary3() {
        return PRIMARY3;
    }

    @Override
    protected ColorUIResource getSecondary1() {
        return SECONDARY1;
    }

    @Override
    protected ColorUIResource getSecondary2() {
        return SECONDARY2;
    }

    @Override
    protected ColorUIResource getSecondary3() {
        return SECONDARY3;
    }

    public ColorUIResource getComponentGradientColorReflection() {
        return REFLECTION;
    }

    public ColorUIResource getComponentGradientColorShadow() {
        return SHADOW;
    }

    public ColorUIResource getTextComponentGradientColorReflection() {
        return TEXT_REFLECTION;
    }

    /**
     * Null paints text components without a shadow gradient.
     */
    public ColorUIResource getTextComponentGradientColorShadow() {
        return null;
    }

    public int getBackgroundGradientShadow() {
        // The value Kunststoff is given for the background gradient shadow.
        return 48;
    }
}
