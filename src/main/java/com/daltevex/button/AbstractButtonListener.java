/*
 * Base listener whose handleEvent ignores every event until a subclass overrides it.
 */
package com.daltevex.button;

public abstract class AbstractButtonListener implements ButtonListener {

    public void handleEvent(ButtonEvent event) {
    }
    
}
