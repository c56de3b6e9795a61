package com.daltevex.layout;

/**
 * SimpleLayout from top to bottom: MarginConstraints children get their preferred height,
 * BorderConstraints children share the height left, and every child fills the width.
 */
public class VerticalLayout extends SimpleLayout {

    public VerticalLayout() {
        super(true);
    }
}
