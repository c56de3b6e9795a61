/*
 * Base button model that keeps a list of listeners and, on each fire, hands all of them one shared
 * event naming the source and this model.
 */
package com.daltevex.button;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractButtonModel implements ButtonModel2 {

    public void fire(Object source) {
        dispatch(new ButtonEvent(source, this));
    }

    public boolean isArmed() {
        return armed;
    }

    public void addListener(ButtonListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice still gets each event once.
     */
    public void removeListener(ButtonListener listener) {
        listeners.removeElement(listener);
    }

    private void dispatch(ButtonEvent event) {
        // Notifies listeners in the order they were added, all with the same event object.
        for(Enumeration<ButtonListener> enumeration = listeners.elements(); enumeration.hasMoreElements(); ) {
            enumeration.nextElement().handleEvent(event);
        }
    }

    private boolean armed = false;

    private boolean enabled = true;

    private Vector<ButtonListener> listeners = new Vector<ButtonListener>();

}
