/*
 * Counts an index from its start value up to size minus one, then wraps to zero, and notifies
 * listeners after every advance.
 */
package com.daltevex.button.cycle;

import java.util.Enumeration;
import java.util.Vector;

public class RoundRobinCycle implements CycleModel {

    public RoundRobinCycle(final int size, final int index) {
        this.size = size;
        this.index = index;
        listeners = new Vector();
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public void advance(final Object source) {
        index++;
        // With size 3 the index runs 0, 1, 2, 0. With size 1 it stays at 0, but listeners are
        // still notified.
        if (index >= getSize()) {
            index = 0;
        }

        fireEvent(new CycleEvent(source, this));
    }

    public void addListener(final CycleListener listener) {
        listeners.addElement(listener);
    }

    private void fireEvent(final CycleEvent event) {
        // Listeners are called in registration order, synchronously on the caller's thread.
        final Enumeration enumeration = listeners.elements();
        while (enumeration.hasMoreElements()) {
            final CycleListener listener = (CycleListener) enumeration.nextElement();
            listener.onCycle(event);
        }
    }

    private final int size;
    private int index;
    private final Vector listeners;

}
