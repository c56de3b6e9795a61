/*
 * Swing panel that implements Paintable and, like PaintableComponent, supplies a default name and
 * routes update through PaintHelper.
 */
package com.daltevex.ui;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class PaintablePanel extends JPanel implements Paintable {

    public PaintablePanel() {
    }

    public PaintablePanel(LayoutManager layoutManager) {
        setLayout(layoutManager);
    }

    @Override
    public String getName() {
        String name = super.getName();
        // When no name has been set, falls back to the class name plus the hex hash code.
        if (name==null) {
            name = getClass().getName()+"@"+Integer.toHexString(hashCode());
        }
        return name;
    }

    @Override
    public Insets getInsets() {
        return super.getInsets();
    }

    @Override
    public void update(Graphics g) {
        // Routes through PaintHelper to this panel's own paint.
        PaintHelper.paint(this, g);
    }

}
