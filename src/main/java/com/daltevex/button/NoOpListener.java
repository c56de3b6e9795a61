/*
 * Model listener for the expanding button that ignores every event it receives.
 */
package com.daltevex.button;

class NoOpListener implements ButtonListener {

    NoOpListener(ExpandingButton button) {
        this.button = button;
    }

    public void handleEvent(ButtonEvent event) {
    }

    final ExpandingButton button;

}
