/*
 * Adapts a component array into an Iterable that walks the array in order, so that entries can
 * refresh each component after a look and feel change.
 */
package com.daltevex.util.swing.lookandfeel;

import java.awt.Component;
import java.util.Arrays;
import java.util.Iterator;

class ComponentIterable implements Iterable {
    final Component[] components;
    final LookAndFeelEntry owner;

    ComponentIterable(LookAndFeelEntry owner, Component[] components) {
        this.owner = owner;
        this.components = components;
    }

    public Iterator iterator() {
        return Arrays.asList(components).iterator();
    }
}
