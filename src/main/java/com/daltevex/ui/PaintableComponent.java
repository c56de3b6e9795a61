/*
 * Lightweight AWT component with a rectangular hit area and a default paint that fills its bounds
 * with the background color; update paints directly through PaintHelper.
 */
package com.daltevex.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class PaintableComponent extends Component implements Paintable {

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
    public void update(Graphics g) {
        // Goes straight to paint, which fills the whole area itself.
        PaintHelper.paint(this, g);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getSize().width, getSize().height);
    }

	@Override
	public boolean contains(int x, int y) {
		return inside(x, y);
	}

	@Override
    public boolean inside(int x, int y) {
        // Hit testing uses local coordinates: a 100x50 component contains (99,49) but not (100,0)
        // or (-1,0).
        Dimension dim = getSize();
        return (((x>=0) && (x<dim.width)) && ((y>=0) && (y<dim.height)));
    }

    @Override
    public boolean contains(Point p) {
        return contains(p.x, p.y);
    }

    @Override
    public Component getComponentAt(int x, int y) {
        return locate(x, y);
    }

    @Override
    public Component locate(int x, int y) {
        // Returns this component or null; there are no children to search.
        return contains(x, y) ? this : null;
    }

    @Override
    public Component getComponentAt(Point p) {
        return getComponentAt(p.x, p.y);
    }

    @Override
    public void setVisible(boolean b) {
        // Acts only on a real change; repainting the parent's area under the bounds redraws the
        // region the component appears in or leaves.
        if (b!=isVisible()) {
            super.setVisible(b);
            Container parent = getParent();
            if (parent!=null) {
                Rectangle r = getBounds();
                parent.repaint(r.x, r.y, r.width, r.height);
            }
            invalidate();
        }
    }

    private boolean initialized = false;
    private Insets emptyInsets = new Insets(0, 0, 0, 0);

}
