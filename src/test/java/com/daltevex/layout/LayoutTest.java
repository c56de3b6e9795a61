/*
 * Lays out three children with SimpleLayout across and VerticalLayout down, and checks their
 * bounds. A MarginConstraints child gets its preferred size along the axis plus its margins.
 * BorderConstraints children share the remaining length after their own margins. Every child fills
 * the other axis less its margins. Margins read top, left, bottom, right, as the traces below
 * show.
 */
package com.daltevex.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

class LayoutTest {

    @Test
    void simpleLayoutGivesMarginChildrenTheirWidthAndBorderChildrenTheRest() {
        JPanel parent = new JPanel(new SimpleLayout());
        parent.setBorder(new EmptyBorder(10, 20, 10, 20));
        JPanel[] children = addChildren(parent);
        // The width 130 is the 40 of the left and right insets plus 2+30+4, 20 and 6+20+8. The
        // height 72 is the 20 of the top and bottom insets plus the tallest child with its
        // margins, 5+40+7.
        assertEquals(new Dimension(130, 72), parent.getPreferredSize());
        parent.setSize(241, 70);
        parent.doLayout();
        // Inside the insets the area is 201 by 50 at (20,10). Child 0 starts 2 right and 1 down,
        // keeps its width 30, and loses 1 and 3 of the height.
        assertEquals(new Rectangle(22, 11, 30, 46), children[0].getBounds());
        assertEquals(new Rectangle(56, 10, 75, 50), children[1].getBounds());
        // 201 - 36 leaves 165 after child 0 and its margins. Child 2's 6 and 8 leave 151, which
        // splits as 75 and 76 with the odd pixel going to the last child.
        assertEquals(new Rectangle(137, 15, 76, 38), children[2].getBounds());
    }

    @Test
    void verticalLayoutGivesMarginChildrenTheirHeightAndBorderChildrenTheRest() {
        JPanel parent = new JPanel(new VerticalLayout());
        JPanel[] children = addChildren(parent);
        parent.setSize(50, 201);
        parent.doLayout();
        assertEquals(new Rectangle(2, 1, 44, 10), children[0].getBounds());
        assertEquals(new Rectangle(0, 14, 50, 87), children[1].getBounds());
        // Down the 201 height, 187 remain below child 0 and its margins. Child 2's margins of 5
        // and 7 leave 175, which splits as 87 and 88.
        assertEquals(new Rectangle(6, 106, 36, 88), children[2].getBounds());
    }

    private static JPanel[] addChildren(JPanel parent) {
        JPanel[] children = { new JPanel(), new JPanel(), new JPanel() };
        children[0].setPreferredSize(new Dimension(30, 10));
        children[1].setPreferredSize(new Dimension(20, 40));
        children[2].setPreferredSize(new Dimension(20, 40));
        parent.add(children[0], new MarginConstraints(1, 2, 3, 4));
        parent.add(children[1], new BorderConstraints());
        parent.add(children[2], new BorderConstraints(5, 6, 7, 8));
        return children;
    }
}
