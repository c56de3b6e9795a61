/*
 * Checks LookAndFeelEntry's static entries. It covers which entries are available on the class
 * path, how applying one installs a look and feel and Metal theme and refreshes registered
 * components, how selection follows UIManager, and how findInstalled chooses an entry. The entries
 * change global UIManager state shared by every test. For that reason the look and feel and Metal
 * theme in place beforehand are saved once and restored on the event dispatch thread after all
 * tests. onEdt runs a step on that thread and rethrows its checked exception on the calling
 * thread.
 */
package com.daltevex.util.swing.lookandfeel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.incors.plaf.kunststoff.KunststoffLookAndFeel;

import java.awt.Color;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.plaf.metal.OceanTheme;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LookAndFeelEntryTest {
    /**
     * Global state captured by save before the first test and put back by restore after the last.
     */
    private static LookAndFeel savedLookAndFeel;
    private static MetalTheme savedTheme;

    @BeforeAll
    static void save() {
        savedLookAndFeel = UIManager.getLookAndFeel();
        savedTheme = MetalLookAndFeel.getCurrentTheme();
    }

    @AfterAll
    static void restore() throws Exception {
        onEdt(() -> {
            MetalLookAndFeel.setCurrentTheme(savedTheme);
            UIManager.setLookAndFeel(savedLookAndFeel);
        });
    }

    interface Step {
        void run() throws Exception;
    }

    static void onEdt(Step step) throws Exception {
        // A one-element array lets the lambda hand back the exception, since a captured local must
        // be effectively final. Assertion errors are not Exceptions; they escape instead through
        // invokeAndWait as an InvocationTargetException.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
    }

    @Test
    void availabilityFollowsTheClassPath() {
        // An entry that is not available is also not enabled, as the windows entry shows.
        // syntheticaBlueIce is expected to be disabled here.
        assertTrue(LookAndFeelEntry.motif.isAvailable());
        assertTrue(LookAndFeelEntry.ocean.isEnabled());
        assertFalse(LookAndFeelEntry.windows.isAvailable());
        assertFalse(LookAndFeelEntry.windows.isEnabled());
        assertFalse(LookAndFeelEntry.syntheticaBlueIce.isEnabled());
    }

    @Test
    void applyingRefreshesComponentsAndSelectionFollowsUIManager() throws Exception {
        JButton button = new JButton("x");
        onEdt(() -> {
            // setComponents registers the button so that applying the entry updates its UI. The
            // button's UI class name then proves the refresh happened.
            LookAndFeelEntry.motif.setComponents(button);
            LookAndFeelEntry.motif.actionPerformed(null);
            assertEquals("MotifButtonUI", button.getUI().getClass().getSimpleName());
            assertEquals("motif", LookAndFeelEntry.getCurrentName());

            LookAndFeelEntry.ocean.setComponents(button);
            LookAndFeelEntry.ocean.actionPerformed(null);
            // Applying ocean installs Metal with OceanTheme. Only the applied entry reports itself
            // selected, even though metal shares its look and feel class.
            assertEquals(MetalLookAndFeel.class, UIManager.getLookAndFeel().getClass());
            assertEquals(OceanTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());
            assertEquals("MetalButtonUI", button.getUI().getClass().getSimpleName());
            assertTrue(LookAndFeelEntry.ocean.isSelected());
            assertFalse(LookAndFeelEntry.metal.isSelected());
            assertFalse(LookAndFeelEntry.motif.isSelected());

            // metal keeps the Metal look and feel but swaps in DefaultMetalTheme, and the
            // selection moves from ocean to metal.
            LookAndFeelEntry.metal.actionPerformed(null);
            assertEquals(DefaultMetalTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());
            assertTrue(LookAndFeelEntry.metal.isSelected());
            assertFalse(LookAndFeelEntry.ocean.isSelected());
            // The first entry with Metal's class name stands for every Metal theme.
            assertEquals("metal", LookAndFeelEntry.getCurrentName());
        });
    }

    @Test
    void findInstalledReturnsTheFirstAvailableMatch() {
        // For "metal" the first available match is metalDefault, which is decorated. The call with
        // false is made without checking its result.
        assertSame(LookAndFeelEntry.metalDefault, LookAndFeelEntry.findInstalled("metal", true));
        assertTrue(LookAndFeelEntry.metalDefault.isDecorated());
        LookAndFeelEntry.findInstalled("metal", false);
        // Null comes back both when the matching entries are not available and when the name
        // matches no entry.
        assertNull(LookAndFeelEntry.findInstalled("windows", false));
        assertNull(LookAndFeelEntry.findInstalled("unknown", false));
    }

    @Test
    void builtInEntriesInstallTheirThemes() throws Exception {
        onEdt(() -> {
            // light installs Metal with CustomOceanTheme, whose toolbar background is (194, 205,
            // 225). ocean is not selected even though both use Metal.
            LookAndFeelEntry.light.actionPerformed(null);
            assertEquals(MetalLookAndFeel.class, UIManager.getLookAndFeel().getClass());
            assertEquals(CustomOceanTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());
            assertEquals(new Color(194, 205, 225), UIManager.getColor("ToolBar.background"));
            assertFalse(LookAndFeelEntry.ocean.isSelected());

            // DarkKunststoffLookAndFeel, built with an empty component list, is applied the same
            // way. It installs Kunststoff with DarkKunststoffTheme as the current Metal theme.
            new DarkKunststoffLookAndFeel(Collections.emptyList()).actionPerformed(null);
            assertEquals(KunststoffLookAndFeel.class, UIManager.getLookAndFeel().getClass());
            assertEquals(DarkKunststoffTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());

            LookAndFeelEntry.metabolicInsight.actionPerformed(null);
            // This look and feel is checked by class name only.
            assertEquals("com.daltevex.metabolicinsight.synthetica.SyntheticaMetabolicInsightLookAndFeel",
                    UIManager.getLookAndFeel().getClass().getName());
        });
    }
}
