/*
 * Paints JButtons with FlatButtonUI and SimpleButtonUI into images and inspects pixels. It checks
 * that both UIs take alignment and colours from unnamed "buttonui." preferences and repaint with
 * new values after a put. It checks that their createUI factories paint an empty button in the
 * look and feel's Button.background. It also checks that replacing a UI leaves no listeners on the
 * store.
 */
package com.daltevex.button.plaf;

import com.daltevex.context.preferences.CountingPreferences;
import com.daltevex.context.preferences.Preferences;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ButtonUITest {

    @Test
    void flatAlignmentFollowsTheUnnamedPreference() {
        Preferences prefs = new Preferences();
        prefs.put("buttonui.backgroundColor", Color.white);
        prefs.put("buttonui.textColor", Color.black);
        JButton button = new JButton("Text");
        button.setUI(new FlatButtonUI(prefs));
        button.setSize(200, 20);
        // With a white background, the first non-white column is where the text starts. For
        // centred text in a 200-pixel button that column lies well inside.
        int centred = firstInk(paint(button));
        prefs.put("buttonui.align", -1);
        // Alignment -1 puts the text against the left edge, within 3 pixels. Alignment 1 must push
        // it more than 20 pixels right of the centred start.
        assertTrue(firstInk(paint(button)) < 3);
        prefs.put("buttonui.align", 1);
        assertTrue(firstInk(paint(button)) > centred + 20);
    }

    @Test
    void simpleButtonAndItsBorderTakeTheirColoursFromPreferences() {
        Preferences prefs = new Preferences();
        prefs.put("buttonui.backgroundColor", Color.yellow);
        prefs.put("buttonui.borderColor", Color.blue);
        JButton button = new JButton("Text");
        button.setUI(new SimpleButtonUI(prefs));
        button.setSize(100, 30);
        BufferedImage image = paint(button);
        // (90,15) lies inside the 100 by 30 button away from the centred text, so it shows the
        // background. (0,0) is a corner pixel covered by the border.
        assertEquals(Color.yellow.getRGB(), image.getRGB(90, 15));
        assertEquals(Color.blue.getRGB(), image.getRGB(0, 0));

        prefs.put("buttonui.backgroundColor", Color.pink);
        prefs.put("buttonui.borderColor", Color.green);
        image = paint(button);
        assertEquals(Color.pink.getRGB(), image.getRGB(90, 15));
        assertEquals(Color.green.getRGB(), image.getRGB(0, 0));
    }

    @Test
    void lookAndFeelFactoriesPaintAnEmptyButtonAndUninstallingUnsubscribes() {
        int background = UIManager.getColor("Button.background").getRGB();
        JButton flat = new JButton();
        flat.setUI((ButtonUI) FlatButtonUI.createUI(flat));
        // Without text the flat UI asks for no width at all.
        assertEquals(0, flat.getMinimumSize().width);
        flat.setSize(50, 20);
        // With no preferences given, the middle pixel shows the look and feel's Button.background.
        assertEquals(background, paint(flat).getRGB(25, 10));
        JButton simple = new JButton();
        simple.setUI((ButtonUI) SimpleButtonUI.createUI(simple));
        simple.setSize(50, 20);
        assertEquals(background, paint(simple).getRGB(25, 10));

        CountingPreferences prefs = new CountingPreferences();
        JButton button = new JButton("Text");
        button.setUI(new FlatButtonUI(prefs));
        // The second setUI uninstalls the flat UI, and updateUI then replaces the simple UI with
        // the look and feel's own. A count of 0 means each uninstall removed its subscription.
        button.setUI(new SimpleButtonUI(prefs));
        button.updateUI();
        assertEquals(0, prefs.listeners);
    }

    private static BufferedImage paint(JButton button) {
        // The image takes the button's current size, so a size must be set first. A zero width or
        // height would make the BufferedImage constructor throw.
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
        button.paint(image.getGraphics());
        return image;
    }

    private static int firstInk(BufferedImage image) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) != Color.white.getRGB()) {
                    return x;
                }
            }
        }
        // -1 means the whole image is white.
        return -1;
    }
}
