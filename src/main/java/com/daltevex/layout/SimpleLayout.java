/*
 * Lays out the visible children of a container in one row, left to right or top to bottom. Every
 * size is worked out in terms of the layout's own axis, and pick turns each value into width or
 * height. addLayoutComponent records each child's margins in a map, and getConstraints gives zero
 * margins to a child that has none. layoutContainer makes two passes over the children: the first
 * finds the length left over for the border children, and the second places each child in order.
 * preferredLayoutSize and minimumLayoutSize add up the children's sizes plus their margins. All of
 * these run under the container's tree lock.
 */
package com.daltevex.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays out the visible children from left to right. A child with MarginConstraints (the default)
 * gets its preferred width plus its margins; children with BorderConstraints share equally the
 * width that is left. Every child fills the height, less its margins.
 */
public class SimpleLayout implements LayoutManager2 {

    public SimpleLayout() {
        this(false);
    }

    /**
     * True makes pick return the vertical values, so the same code stacks the children top to
     * bottom; VerticalLayout uses this.
     */
    SimpleLayout(boolean topToBottom) {
        this.topToBottom = topToBottom;
    }

    public void addLayoutComponent(Component component, Object constraint) {
        // A null constraint is allowed and is stored as null, so getConstraints later gives the
        // child zero margins.
        if (constraint != null && !(constraint instanceof MarginConstraints)
                && !(constraint instanceof BorderConstraints)) {
            throw new IllegalArgumentException("Not a MarginConstraints or BorderConstraints: " + constraint);
        }
        // Adding the same component again replaces its earlier constraints.
        constraints.put(component, (Insets) constraint);
    }

    /**
     * The name is ignored, so a child added this way gets no margins.
     */
    public void addLayoutComponent(String name, Component component) {
        addLayoutComponent(component, null);
    }

    public void removeLayoutComponent(Component component) {
        constraints.remove(component);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
        // nothing is cached
    }

    public void layoutContainer(Container parent) {
        // Holding the tree lock keeps the child list and the child sizes steady across both
        // passes.
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            // Length is the inner size along the axis and breadth the size across it; for a
            // 300x100 parent with insets of 5 on every side, laid out left to right, length is 290
            // and breadth is 90.
            int length = pick(parent.getWidth() - insets.left - insets.right,
                    parent.getHeight() - insets.top - insets.bottom);
            int breadth = pick(parent.getHeight() - insets.top - insets.bottom,
                    parent.getWidth() - insets.left - insets.right);
            // what the margin children and all margins leave is shared by the border children
            int free = length;
            int borders = 0;
            for (Component child : parent.getComponents()) {
                if (child.isVisible()) {
                    Insets margins = getConstraints(child);
                    // The margins along the axis are subtracted for every visible child, border
                    // children included; only margin children also give up their preferred size.
                    free -= pick(margins.left + margins.right, margins.top + margins.bottom);
                    if (margins instanceof BorderConstraints) {
                        borders++;
                    } else {
                        Dimension size = child.getPreferredSize();
                        free -= pick(size.width, size.height);
                    }
                }
            }
            // Clamping at zero keeps border children from getting a negative size when the margin
            // children already overflow; in that case the row runs past the far edge.
            free = Math.max(free, 0);
            int position = pick(insets.left, insets.top);
            int border = 0;
            for (Component child : parent.getComponents()) {
                if (child.isVisible()) {
                    Insets margins = getConstraints(child);
                    int size;
                    if (margins instanceof BorderConstraints) {
                        // Taking the difference of running totals makes the shares add up to
                        // exactly free: with free 10 and 3 border children the sizes are 3, 3 and
                        // 4. The first pass counted the same visible children, so borders is at
                        // least 1 whenever this branch runs.
                        size = free * (border + 1) / borders - free * border / borders;
                        border++;
                    } else {
                        Dimension preferred = child.getPreferredSize();
                        size = pick(preferred.width, preferred.height);
                    }
                    // The leading margin moves the position before the child is placed, and the
                    // trailing margin is added after the child's size.
                    position += pick(margins.left, margins.top);
                    // The cross size is the breadth less this child's two margins across the axis,
                    // so every child fills the row's full breadth inside its own margins.
                    int crossSize = breadth - pick(margins.top + margins.bottom, margins.left + margins.right);
                    // setBounds takes x, y, width, height, so the along-axis values go into y and
                    // height here and into x and width below.
                    if (topToBottom) {
                        child.setBounds(insets.left + margins.left, position, crossSize, size);
                    } else {
                        child.setBounds(position, insets.top + margins.top, size, crossSize);
                    }
                    position += size + pick(margins.right, margins.bottom);
                }
            }
        }
    }

    /**
     * Adds up the lengths and keeps the largest breadth, margins included, using preferred or
     * minimum sizes; border children count here with their own sizes. Example: children of 40x20
     * and 30x25, each with margins of 2 on every side, laid out left to right, give length 44 + 34
     * = 78 and breadth max(24, 29) = 29, before the parent's insets are added.
     */
    private Dimension layoutSize(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int length = 0;
            int breadth = 0;
            for (Component child : parent.getComponents()) {
                if (child.isVisible()) {
                    Insets margins = getConstraints(child);
                    Dimension size = preferred ? child.getPreferredSize() : child.getMinimumSize();
                    length += pick(size.width + margins.left + margins.right,
                            size.height + margins.top + margins.bottom);
                    breadth = Math.max(breadth, pick(size.height + margins.top + margins.bottom,
                            size.width + margins.left + margins.right));
                }
            }
            Insets insets = parent.getInsets();
            // Turns the axis values back into width and height for a vertical layout.
            if (topToBottom) {
                return new Dimension(breadth + insets.left + insets.right, length + insets.top + insets.bottom);
            }
            return new Dimension(length + insets.left + insets.right, breadth + insets.top + insets.bottom);
        }
    }

    /**
     * A child with no entry, or with a null entry, counts as a margin child with zero margins.
     */
    private Insets getConstraints(Component child) {
        Insets margins = constraints.get(child);
        return margins != null ? margins : NO_MARGINS;
    }

    /**
     * Picks the horizontal value for a left-to-right layout, the vertical one for top to bottom.
     */
    private int pick(int horizontal, int vertical) {
        return topToBottom ? vertical : horizontal;
    }

    /**
     * One instance is shared by every child without constraints, so changing its public fields
     * would change the margins of all of them.
     */
    private static final Insets NO_MARGINS = new MarginConstraints();

    private final boolean topToBottom;
    /**
     * Entries are added by addLayoutComponent and dropped by removeLayoutComponent.
     */
    private final Map<Component, Insets> constraints = new HashMap<Component, Insets>();
}
