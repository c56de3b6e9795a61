/*
 * Immutable event that records which object fired and which model dispatched it; toString prints
 * both.
 */
package com.daltevex.button;

public final class ButtonEvent {

    public ButtonEvent(Object source, ButtonModel2 model) {
        this.source = source;
        this.model = model;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[source=" + source + ",buttonModel=" + model + "]";
    }

    private final Object source;

    private final ButtonModel2 model;

}
