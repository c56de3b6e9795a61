package com.daltevex.util.swing.print;

import java.awt.Component;

/**
 * Prints a component on one page, scaled to fill the imageable area with its aspect kept.
 */
public class ComponentPrintable extends ComponentPrinter {

    public ComponentPrintable(Component component) {
        super(component, true);
    }
}
