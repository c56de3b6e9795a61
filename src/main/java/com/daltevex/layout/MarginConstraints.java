package com.daltevex.layout;

import java.awt.Insets;

/**
 * A child of SimpleLayout or VerticalLayout with these constraints gets its preferred size along
 * the layout's axis plus these margins.
 */
public class MarginConstraints extends Insets {

    public MarginConstraints() {
        this(0, 0, 0, 0);
    }

    public MarginConstraints(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
