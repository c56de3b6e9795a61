package com.daltevex.button.plaf;

import com.daltevex.context.preferences.Preferences;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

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
        int centred = firstInk(paint(button));
        prefs.put("buttonui.align", -1);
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
        assertEquals(Color.yellow.getRGB(), image.getRGB(90, 15));
        assertEquals(Color.blue.getRGB(), image.getRGB(0, 0));

        prefs.put("buttonui.backgroundColor", Color.pink);
        prefs.put("buttonui.borderColor", Color.green);
        image = paint(button);
        assertEquals(Color.pink.getRGB(), image.getRGB(90, 15));
        assertEquals(Color.green.getRGB(), image.getRGB(0, 0));
    }

    private static BufferedImage paint(JButton button) {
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
        return -1;
    }
}
