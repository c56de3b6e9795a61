package com.daltevex.layout;

import java.awt.Insets;

/**
 * Children of SimpleLayout or VerticalLayout with these constraints share, less these margins,
 * what the other children leave along the layout's axis.
 */
public class BorderConstraints extends Insets {

    public BorderConstraints() {
        this(0, 0, 0, 0);
    }

    public BorderConstraints(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
