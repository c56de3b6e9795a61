/*
 * AlphaPanel reports itself opaque only at an alpha of 1; lower values, including 0 and 0.5, make
 * it non-opaque, and going back to 1 makes it opaque again.
 */
package com.daltevex.util.swing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AlphaPanelTest {

    @Test
    void aFadedPanelIsNotOpaqueAndFullAlphaRestoresIt() {
        final AlphaPanel panel = new AlphaPanel();
        panel.setAlpha(0f);
        assertFalse(panel.isOpaque());
        panel.setAlpha(0.5f);
        assertFalse(panel.isOpaque());
        panel.setAlpha(1f);
        assertTrue(panel.isOpaque());
    }
}
