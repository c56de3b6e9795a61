/*
 * Tests the rendering-hints store and its Swing views. RenderingHintsMenu writes the chosen value
 * into a DefaultRenderingHintsStore, which tells each registered listener about each change.
 * AntialiasingAction toggles shape antialiasing, and text antialiasing too unless that is turned
 * off. RenderingHintsComponent must still repaint on a store change after garbage collection has
 * run.
 */
package com.daltevex.util.rendering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltevex.util.swing.RenderingHintsComponent;

import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class RenderingHintsTest {

    @Test
    void menuItemWritesItsHintAndListenersAreTold() {
        DefaultRenderingHintsStore store = new DefaultRenderingHintsStore();
        List<HintsEvent> told = new ArrayList<HintsEvent>();
        // Kept in a local variable so that the same instance can be removed later.
        RenderingListener listener = told::add;
        store.addListener(listener);

        RenderingHintsMenu menu = new RenderingHintsMenu(store);
        // Building the menu fires no event.
        assertTrue(told.isEmpty());
        JMenu antialiasing = null;
        // The submenu is found by the hint key's toString, which serves as its label.
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i).getText().equals(RenderingHints.KEY_ANTIALIASING.toString())) {
                antialiasing = (JMenu) menu.getItem(i);
            }
        }
        // Item 1 of the submenu is the "on" value, as the label check confirms.
        JMenuItem on = antialiasing.getItem(1);
        assertEquals(RenderingHints.VALUE_ANTIALIAS_ON.toString(), on.getText());
        on.doClick();

        assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, store.getHints().get(RenderingHints.KEY_ANTIALIASING));
        // One click gives exactly one event.
        assertEquals(1, told.size());

        store.removeListener(listener);
        store.setHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        // A removed listener hears nothing more.
        assertEquals(1, told.size());
    }

    @Test
    void antialiasingActionTogglesShapeAndTextHints() {
        DefaultRenderingHintsStore store = new DefaultRenderingHintsStore();
        // With only the text hint on, the action starts selected.
        store.setHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        AntialiasingAction action = new AntialiasingAction(store, null);
        assertTrue(action.isSelected());
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), action.getValue(Action.ACCELERATOR_KEY));

        // Toggling writes OFF to both the shape hint and the text hint.
        action.actionPerformed(null);
        assertFalse(action.isSelected());
        assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, store.getHints().get(RenderingHints.KEY_ANTIALIASING));
        assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, store.getHints().get(RenderingHints.KEY_TEXT_ANTIALIASING));

        // With text antialiasing excluded, the toggle changes only the shape hint, and the text
        // hint stays OFF.
        action.setTextAntialias(false);
        action.actionPerformed(null);
        assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, store.getHints().get(RenderingHints.KEY_ANTIALIASING));
        assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, store.getHints().get(RenderingHints.KEY_TEXT_ANTIALIASING));
    }

    @Test
    void componentKeepsRepaintingOnChangeAfterGarbageCollection() throws Exception {
        DefaultRenderingHintsStore store = new DefaultRenderingHintsStore();
        int[] repaints = {0};
        // Counts repaint calls instead of repainting.
        RenderingHintsComponent component = new RenderingHintsComponent(store) {
            @Override
            public void repaint() {
                repaints[0]++;
            }
        };
        // Runs collection a few times before the change; the component itself stays reachable, so
        // a missed repaint means its link to the store did not survive collection.
        for (int i = 0; i < 3; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // Reset so that any repaints during construction do not count.
        repaints[0] = 0;
        store.setHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        assertEquals(1, repaints[0]);
        // Keeps the component strongly reachable up to this point, so it cannot be collected
        // before the change is made.
        Reference.reachabilityFence(component);
    }
}
