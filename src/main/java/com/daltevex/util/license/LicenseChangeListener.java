package com.daltevex.util.license;

import com.daltevex.settings.preferences.ChangeEvent;
import com.daltevex.settings.preferences.ChangeListener;

/**
 * Updates the action title from the preferences carried by each change event.
 */
class LicenseChangeListener implements ChangeListener {
    final RegisterAction owner;

    LicenseChangeListener(RegisterAction owner) {
        this.owner = owner;
    }

    public void changed(ChangeEvent changeEvent) {
        owner.updateTitle(changeEvent.getPreferences());
    }
}
