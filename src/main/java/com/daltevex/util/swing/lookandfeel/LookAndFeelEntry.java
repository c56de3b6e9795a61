/*
 * Base class for selectable look and feel actions, and the registry of known entries. Each entry
 * is a toggle action with a short name used for lookup and a display name used as its label.
 * Subclasses report whether their look and feel can be loaded and perform the switch in
 * actionPerformed. The static fields build every entry when the class loads, and the arrays group
 * them for menus; findInstalled and getCurrentName search only the all array. Callers set an
 * entry's decorated flag and the components to refresh before the action runs.
 */
package com.daltevex.util.swing.lookandfeel;

import com.daltevex.util.swing.actions.ToggleAction;

import java.awt.Component;
import java.util.Collections;

import javax.swing.Action;
import javax.swing.UIManager;

/**
 * A selectable look and feel entry. The static fields list the known entries; each entry
 * reports whether its look and feel is actually available.
 */
public abstract class LookAndFeelEntry extends ToggleAction {

    /**
     * Static fields initialize in textual order, so these ClassNameLookAndFeel entries register
     * their UIManager listeners as soon as this class loads. An entry that is passed to a later
     * field, such as syntheticaSilverMoon for metabolicInsight, must be declared above it.
     */
    public static LookAndFeelEntry system = new ClassNameLookAndFeel("system", "System", UIManager.getSystemLookAndFeelClassName());
    public static LookAndFeelEntry crossPlatform = new ClassNameLookAndFeel("crossplatform", "Cross Platform", UIManager.getCrossPlatformLookAndFeelClassName());
    /**
     * metal and metalDefault are two separate instances built by the same no-argument constructor,
     * and both appear in all.
     */
    public static LookAndFeelEntry metal = new MetalLookAndFeelEntry();
    public static LookAndFeelEntry ocean = new MetalLookAndFeelEntry("ocean", "Ocean", "ocean");
    public static LookAndFeelEntry gtk = new ClassNameLookAndFeel("gtk", "GTK", "com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
    public static LookAndFeelEntry windows = new ClassNameLookAndFeel("windows", "Windows", "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    public static LookAndFeelEntry motif = new ClassNameLookAndFeel("motif", "Motif", "com.sun.java.swing.plaf.motif.MotifLookAndFeel");
    public static LookAndFeelEntry alloy = new ClassNameLookAndFeel("alloy", "Alloy", "com.incors.plaf.alloy.AlloyLookAndFeel");
    public static LookAndFeelEntry compiere = new ClassNameLookAndFeel("compierre", "Compierre", "org.compiere.plaf.CompiereLookAndFeel");
    public static LookAndFeelEntry jGoodies = new ClassNameLookAndFeel("jgoodies", "JGoodies", "com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
    public static LookAndFeelEntry jtattoo = new ClassNameLookAndFeel("jtattoo", "JTattoo", "com.jtattoo.plaf.smart.SmartLookAndFeel");
    public static LookAndFeelEntry kunstoff = new ClassNameLookAndFeel("kunstoff", "Kunstoff", "com.incors.plaf.kunststoff.KunststoffLookAndFeel");
    public static LookAndFeelEntry metouia = new ClassNameLookAndFeel("metouia", "Metouia", "net.sourceforge.mlf.metouia.MetouiaLookAndFeel");
    public static LookAndFeelEntry oyoaha = new ClassNameLookAndFeel("oyoaha", "Oyoaha", "com.oyoaha.swing.plaf.oyoaha.OyoahaLookAndFeel");
    public static LookAndFeelEntry simple = new ClassNameLookAndFeel("simple", "Simple", "com.memoire.slaf.SlafLookAndFeel");
    public static LookAndFeelEntry skin = new ClassNameLookAndFeel("skin", "Skin", "com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
    /**
     * The Substance entries pass true for decorateFrames, so choosing one turns on look and feel
     * decorated frames and dialogs.
     */
    public static LookAndFeelEntry substance = new ClassNameLookAndFeel("substance", "Substance", "org.pushingpixels.substance.api.SubstanceLookAndFeel", true);
    public static LookAndFeelEntry substanceBusiness = new ClassNameLookAndFeel("substance-business", "Substance Business", "org.pushingpixels.substance.api.skin.SubstanceBusinessLookAndFeel", true);
    public static LookAndFeelEntry substanceBusinessBlueSteel = new ClassNameLookAndFeel("substance-businessbluesteel", "Substance Business Blue Steel", "org.pushingpixels.substance.api.skin.SubstanceBusinessBlueSteelLookAndFeel", true);
    public static LookAndFeelEntry substanceGraphite = new ClassNameLookAndFeel("substance-graphite", "Substance Graphite", "org.pushingpixels.substance.api.skin.SubstanceGraphiteLookAndFeel", true);
    public static LookAndFeelEntry substanceGraphiteGlass = new ClassNameLookAndFeel("substance-graphiteglass", "Substance GraphiteGlass", "org.pushingpixels.substance.api.skin.SubstanceGraphiteGlassLookAndFeel", true);
    public static LookAndFeelEntry substanceGraphiteAqua = new ClassNameLookAndFeel("substance-graphiteaqua", "Substance GraphiteAqua", "org.pushingpixels.substance.api.skin.SubstanceGraphiteAquaGlassLookAndFeel", true);
    public static LookAndFeelEntry substanceMistAqua = new ClassNameLookAndFeel("substance-mistaqua", "Substance Mist Aqua", "org.pushingpixels.substance.api.skin.SubstanceMistAquaLookAndFeel", true);
    public static LookAndFeelEntry threeD = new ClassNameLookAndFeel("threed", "ThreeD", "swing.addon.plaf.threeD.ThreeDLookAndFeel");
    public static LookAndFeelEntry synthetica = new SyntheticaLookAndFeelEntry("synthetica", "Synthetica", "de.javasoft.plaf.synthetica.SyntheticaStandardLookAndFeel");
    public static LookAndFeelEntry syntheticaSimple2D = new SyntheticaLookAndFeelEntry("synthetica-simple2d", "Simple 2D", "de.javasoft.plaf.synthetica.SyntheticaSimple2DLookAndFeel");
    public static LookAndFeelEntry syntheticaBlackEye = new SyntheticaLookAndFeelEntry("synthetica-blackeye", "Black Eye", "de.javasoft.plaf.synthetica.SyntheticaBlackEyeLookAndFeel");
    public static LookAndFeelEntry syntheticaBlackMoon = new SyntheticaLookAndFeelEntry("synthetica-blackmoon", "Black Moon", "de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel");
    public static LookAndFeelEntry syntheticaBlackStar = new SyntheticaLookAndFeelEntry("synthetica-blackstar", "Black Star", "de.javasoft.plaf.synthetica.SyntheticaBlackStarLookAndFeel");
    public static LookAndFeelEntry syntheticaBlueIce = new SyntheticaLookAndFeelEntry("synthetica-blueice", "Blue Ice", "de.javasoft.plaf.synthetica.SyntheticaBlueIceLookAndFeel");
    public static LookAndFeelEntry syntheticaBlueMoon = new SyntheticaLookAndFeelEntry("synthetica-bluemoon", "Blue Moon", "de.javasoft.plaf.synthetica.SyntheticaBlueMoonLookAndFeel");
    public static LookAndFeelEntry syntheticaBlueSteel = new SyntheticaLookAndFeelEntry("synthetica-bluesteel", "Blue Steel", "de.javasoft.plaf.synthetica.SyntheticaBlueSteelLookAndFeel");
    public static LookAndFeelEntry syntheticaClassy = new SyntheticaLookAndFeelEntry("synthetica-classy", "Classy", "de.javasoft.plaf.synthetica.SyntheticaClassyLookAndFeel");
    public static LookAndFeelEntry syntheticaGreenDream = new SyntheticaLookAndFeelEntry("synthetica-greendream", "Green Dream", "de.javasoft.plaf.synthetica.SyntheticaGreenDreamLookAndFeel");
    public static LookAndFeelEntry syntheticaMauveMetallic = new SyntheticaLookAndFeelEntry("synthetica-mauvemetallic", "Mauve Metallic", "de.javasoft.plaf.synthetica.SyntheticaMauveMetallicLookAndFeel");
    public static LookAndFeelEntry syntheticaOrangeMetallic = new SyntheticaLookAndFeelEntry("synthetica-orangemetallic", "Orange Metallic", "de.javasoft.plaf.synthetica.SyntheticaOrangeMetallicLookAndFeel");
    public static LookAndFeelEntry syntheticaSilverMoon = new SyntheticaLookAndFeelEntry("synthetica-silvermoon", "Silver Moon", "de.javasoft.plaf.synthetica.SyntheticaSilverMoonLookAndFeel");
    public static LookAndFeelEntry syntheticaSkyMetallic = new SyntheticaLookAndFeelEntry("synthetica-skymetalic", "Sky Metalic", "de.javasoft.plaf.synthetica.SyntheticaSkyMetallicLookAndFeel");
    public static LookAndFeelEntry syntheticaWhiteVision = new SyntheticaLookAndFeelEntry("synthetica-whitevision", "White Vision", "de.javasoft.plaf.synthetica.SyntheticaWhiteVisionLookAndFeel");
    public static LookAndFeelEntry syntheticaAluOxide = new SyntheticaLookAndFeelEntry("synthetica-aluoxide", "Alu Oxide", "de.javasoft.plaf.synthetica.SyntheticaAluOxideLookAndFeel");
    public static LookAndFeelEntry syntheticaBlueLight = new SyntheticaLookAndFeelEntry("synthetica-bluelight", "Blue Light", "de.javasoft.plaf.synthetica.SyntheticaBlueLightLookAndFeel");
    public static LookAndFeelEntry nimbus = new ClassNameLookAndFeel("nimbus", "Nimbus", "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
    public static LookAndFeelEntry metalDefault = new MetalLookAndFeelEntry();

    /**
     * These three entries keep the base getClassName, which returns null, so getCurrentName never
     * matches them.
     */
    public static LookAndFeelEntry daltevexDark = new DarkLookAndFeel();
    public static LookAndFeelEntry light = new LightLookAndFeel();
    public static LookAndFeelEntry metabolicInsight = new MetabolicInsightLookAndFeel(syntheticaSilverMoon);

    /**
     * Order matters, because findInstalled and getCurrentName return the first match. metalDefault
     * sits before metal, so when their names or class names are equal, metalDefault wins.
     */
    public static LookAndFeelEntry[] all = {
            metalDefault, light, daltevexDark, metabolicInsight, system, crossPlatform, metal, ocean, gtk, windows, motif, alloy, compiere, jGoodies, jtattoo, kunstoff, metouia,
            oyoaha, simple, skin, substance, substanceBusiness, substanceBusinessBlueSteel, substanceGraphite, substanceGraphiteGlass, substanceGraphiteAqua, substanceMistAqua,
            threeD, synthetica, syntheticaAluOxide, syntheticaSimple2D, syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic,
            syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision, nimbus
    };

    /**
     * The same entry objects appear in several arrays, so the selected, decorated and components
     * state is shared wherever an entry is listed.
     */
    public static LookAndFeelEntry[] installable = {
            synthetica, syntheticaAluOxide, syntheticaSimple2D, syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic,
            syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision, nimbus
    };

    public static LookAndFeelEntry[] syntheticaThemes = {
            synthetica, syntheticaAluOxide, syntheticaSimple2D, syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic,
            syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision
    };

    /**
     * Holds the same entries in the same order as syntheticaThemes, but as a separate array, so
     * reordering one leaves the other unchanged.
     */
    public static LookAndFeelEntry[] syntheticaThemesAlt = {
            synthetica, syntheticaAluOxide, syntheticaSimple2D, syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic,
            syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision
    };

    public static LookAndFeelEntry[] syntheticaFavorites = {
            syntheticaAluOxide, syntheticaBlackEye, syntheticaBlueLight, syntheticaWhiteVision
    };

    /**
     * Holds the same entries as syntheticaFavorites, but as a separate array.
     */
    public static LookAndFeelEntry[] syntheticaFavoritesAlt = {
            syntheticaAluOxide, syntheticaBlackEye, syntheticaBlueLight, syntheticaWhiteVision
    };

    /**
     * Adds system, metalDefault and the light and dark custom entries ahead of the Synthetica set
     * and nimbus.
     */
    public static LookAndFeelEntry[] themesWithDark = {
            system, metalDefault, light, daltevexDark, synthetica, syntheticaAluOxide, syntheticaSimple2D, syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic,
            syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision, nimbus
    };

    /**
     * The short key matched by findInstalled and returned by getCurrentName; it is separate from
     * the label.
     */
    private final String name;

    /**
     * The label with the " Look and Feel" suffix, used as the tooltip and in load failure
     * messages.
     */
    protected final String displayName;
    /**
     * Subclasses read this flag to decide whether to run their own setup, either
     * LookAndFeelSetup.install or the screen menu bar property, and whether to pass it on to
     * delegates.
     */
    private boolean decorated = false;

    /**
     * May stay null; every activation method checks for null before iterating.
     */
    protected Iterable components;

    /**
     * ToggleAction gets the plain display name, and the tooltip gets the suffixed form: for
     * "Nimbus" the tooltip is "Nimbus Look and Feel".
     */
    public LookAndFeelEntry(String name, String displayName) {
        super(displayName);
        this.name = name;
        this.displayName = displayName + " Look and Feel";
        putValue(Action.SHORT_DESCRIPTION, this.displayName);
    }

    /**
     * Walks all in order and sets the decorated flag on every entry whose name matches, even one
     * that then proves unavailable. It returns the first available match, or null if there is
     * none. A null name throws NullPointerException.
     */
    public static LookAndFeelEntry findInstalled(final String name, final boolean decorated) {
        for (LookAndFeelEntry candidate : all) {
            if (name.equals(candidate.getName())) {
                candidate.setDecorated(decorated);
                if (candidate.isAvailable()) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Maps the installed look and feel class back to an entry name. Entries whose getClassName is
     * null never match, the first match in all wins, and null is returned when nothing matches.
     */
    public static String getCurrentName() {
        final String name = UIManager.getLookAndFeel().getClass().getName();
        for (LookAndFeelEntry candidate : all) {
            if (name.equals(candidate.getClassName())) {
                return candidate.getName();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * ClassNameLookAndFeel uses this for its enabled state, and findInstalled skips every entry
     * that returns false.
     */
    public abstract boolean isAvailable();

    public void setComponents(Iterable components) {
        this.components = components;
    }

    /**
     * A null array, an empty array, or one whose first element is null becomes an empty list
     * instead of null. Later elements are not checked, so setComponents(frame) iterates over just
     * that frame.
     */
    public void setComponents(Component... components) {
        if (components != null && components.length > 0 && components[0] != null) {
            this.components = new ComponentIterable(this, components);
        } else {
            this.components = Collections.emptyList();
        }
    }

    /**
     * By default an entry is never current; ClassNameLookAndFeel compares against the installed
     * class instead.
     */
    public boolean isCurrent() {
        return false;
    }

    public void setDecorated(boolean decorated) {
        this.decorated = decorated;
    }

    public boolean isDecorated() {
        return decorated;
    }

    /**
     * Null by default, which keeps the entry out of getCurrentName matches.
     */
    public String getClassName() {
        return null;
    }
}
