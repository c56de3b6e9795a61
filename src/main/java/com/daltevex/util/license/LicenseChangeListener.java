/*
 * Keeps the register action's name current: every preferences change event makes the owning action
 * recompute its name from the event's preferences.
 */
package com.daltevex.util.license;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;

class LicenseChangeListener implements ChangeListener {
    final RegisterAction owner;

    LicenseChangeListener(RegisterAction owner) {
        this.owner = owner;
    }

    public void preferencesChanged(ChangeEvent changeEvent) {
        owner.updateTitle(changeEvent.getPreferences());
    }
}
