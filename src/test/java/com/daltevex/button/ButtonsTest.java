/*
 * Drives ExpandingButton and MarkedButton against preference stores. An ExpandingButton re-reads
 * its colour as soon as a preference is put. A MarkedButton narrower than its text shows a popup
 * copy of itself in the frame's popup layer while hovered, brightens its background and forwards
 * presses to its model. On exit it removes the popup and its subscriptions. Counting subclasses of
 * the store and the model let the test check which subscriptions are left.
 */
package com.daltevex.button;

import com.daltevex.color.RGBColorModel;
import com.daltevex.context.preferences.CountingPreferences;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.rendering.DefaultRenderingHintsStore;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ButtonsTest {

    /**
     * MarkedButton preference keys are this class name, a dot and the property name.
     */
    private static final String MARKED = MarkedButton.class.getName();

    @Test
    void themeReloadsOnAnyPreferenceChange() {
        Preferences prefs = new Preferences();
        ExpandingButton button = new ExpandingButton(new SimpleButtonModel(), "e", "Text", prefs, true,
                new DefaultRenderingHintsStore());
        // Before any key for it exists, the button shows (150,180,220). The key put below puts the
        // button name "e" between the class name and the property.
        assertEquals(new Color(150, 180, 220), button.getBackground());
        prefs.put(ExpandingButton.class.getName() + ".e.backgroundColor", new RGBColorModel(1, 2, 3));
        assertEquals(new Color(1, 2, 3), button.getBackground());
    }

    @Test
    void popupShowsOnlyWhileHoveredAndNarrowerThanTheTextAndPressFires() throws Exception {
        CountingPreferences prefs = new CountingPreferences();
        prefs.put(MARKED + ".backgroundColor", new RGBColorModel(200, 100, 100));
        prefs.put(MARKED + ".textColor", new RGBColorModel(0, 0, 0));
        prefs.put(MARKED + ".markerColor", new RGBColorModel(0, 0, 255));
        // A one-element array lets the anonymous model subclass keep a running count of
        // addListener minus removeListener calls, because captured locals must be effectively
        // final.
        int[] subscribed = {0};
        SimpleButtonModel model = new SimpleButtonModel() {
            public void addListener(ButtonListener listener) {
                subscribed[0]++;
                super.addListener(listener);
            }

            public void removeListener(ButtonListener listener) {
                subscribed[0]--;
                super.removeListener(listener);
            }
        };
        List<ButtonEvent> fired = new ArrayList<ButtonEvent>();
        // This list listener is the model's first subscription and stays for the whole test.
        model.addListener(fired::add);
        MarkedButton narrow = new MarkedButton(model, "A rather long text", prefs, true);
        MarkedButton wide = new MarkedButton(model, "A rather long text", prefs, true);
        JFrame frame = new JFrame();
        // The layout is built and shown on the event dispatch thread. invokeAndWait holds the test
        // until the frame is visible.
        SwingUtilities.invokeAndWait(() -> {
            JPanel panel = new JPanel(null);
            // The 30-pixel button is narrower than the preferred width of its long text. The other
            // button gets exactly its preferred width, so only the narrow one should need a popup.
            narrow.setBounds(0, 0, 30, 20);
            wide.setBounds(0, 30, wide.getPreferredSize().width, 20);
            panel.add(narrow);
            panel.add(wide);
            frame.setContentPane(panel);
            frame.setSize(300, 100);
            frame.setVisible(true);
        });
        try {
            JLayeredPane pane = frame.getLayeredPane();
            mouse(wide, MouseEvent.MOUSE_ENTERED);
            // Hovering the button that already fits its text adds nothing to the popup layer.
            assertEquals(0, pane.getComponentCountInLayer(JLayeredPane.POPUP_LAYER));
            mouse(narrow, MouseEvent.MOUSE_ENTERED);
            assertEquals(new Color(200, 100, 100).brighter(), narrow.getBackground());
            // The popup takes the narrow button's preferred size, which is the width of its full
            // text.
            Component popup = pane.getComponentsInLayer(JLayeredPane.POPUP_LAYER)[0];
            assertEquals(narrow.getPreferredSize(), popup.getSize());
            mouse(narrow, MouseEvent.MOUSE_PRESSED);
            // The press reaches the shared model, and its one event is recorded by the list
            // listener.
            assertEquals(1, fired.size());
            mouse(narrow, MouseEvent.MOUSE_EXITED);
            assertEquals(0, pane.getComponentCountInLayer(JLayeredPane.POPUP_LAYER));
            assertEquals(new Color(200, 100, 100), narrow.getBackground());
            // the discarded popup left the store and the model
            assertEquals(2, prefs.listeners);
            // Apart from the test's own list listener, two model subscriptions remain.
            assertEquals(3, subscribed[0]);
        } finally {
            // Disposing in finally closes the frame even when an assertion fails.
            frame.dispose();
        }
    }

    private static void mouse(Component c, int id) throws Exception {
        // Each event is at (5,5) inside the component with a click count of 1. It is dispatched on
        // the event thread and waited for, so the next assertion sees its effects.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, 5, 5, 1, false)));
    }
}
