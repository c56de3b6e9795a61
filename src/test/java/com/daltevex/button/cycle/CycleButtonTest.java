/*
 * Checks that presses on a CycleButton, linked by a ClickBinder, advance a three-index
 * RoundRobinCycle and wrap to the start. The painted arrow changes once the last index is reached,
 * which the test reads from a single pixel of the painted image.
 */
package com.daltevex.button.cycle;

import com.daltevex.context.preferences.Preferences;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CycleButtonTest {

    @Test
    void pressAdvancesWrapsAndTurnsTheArrowAtTheLastIndex() {
        // Three indices starting at 0, so three presses report 1, 2 and then wrap to 0.
        RoundRobinCycle cycle = new RoundRobinCycle(3, 0);
        List<Integer> seen = new ArrayList<Integer>();
        cycle.addListener(event -> seen.add(event.getSource().getIndex()));
        CycleButton button = new CycleButton("c", cycle, new Preferences());
        button.setSize(20, 20);
        // The binder is not stored. The presses below reach the cycle only through the link it
        // makes.
        new ClickBinder(button, cycle);

        // the left-pointing arrow is wide at the right, x 15
        assertEquals(Color.yellow.getRGB(), paint(button).getRGB(15, 4));
        press(button);
        press(button);
        // After two presses the index is 2, the last one. The same pixel now shows the background
        // colour (150,180,220) instead of the yellow arrow.
        assertEquals(new Color(150, 180, 220).getRGB(), paint(button).getRGB(15, 4));
        press(button);
        assertEquals(List.of(1, 2, 0), seen);
    }

    private static void press(CycleButton button) {
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
    }

    private static BufferedImage paint(CycleButton button) {
        // The image matches the 20 by 20 size set on the button. TYPE_INT_RGB has no alpha, so
        // unpainted pixels read as opaque black.
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        button.paint(image.getGraphics());
        return image;
    }
}
