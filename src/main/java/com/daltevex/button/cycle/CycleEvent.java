/*
 * Holds the object passed to advance and the model that fired the event; only the model has a
 * getter.
 */
package com.daltevex.button.cycle;

public class CycleEvent {

    public CycleEvent(final Object value, final CycleModel source) {
        this.value = value;
        this.source = source;
    }

    public CycleModel getSource() {
        return source;
    }

    private final Object value;
    private final CycleModel source;

}
