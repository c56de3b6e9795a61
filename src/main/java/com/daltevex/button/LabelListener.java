/*
 * Listener for a label button whose handleEvent does nothing with the events it receives.
 */
package com.daltevex.button;

class LabelListener implements ButtonListener {

    LabelListener(LabelButton button) {
        this.button = button;
    }

    public void handleEvent(ButtonEvent buttonEvent) {
    }

    final LabelButton button;

}
