/*
 * Relabels a registration panel on every preferences change, reapplying the preferences instance
 * captured at construction rather than the one the event carries.
 */
package com.daltevex.util.license;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class PanelRefreshListener implements ChangeListener {
    final Preferences resources;
    final RegisterPanel panel;

    PanelRefreshListener(RegisterPanel panel, Preferences resources) {
        this.panel = panel;
        this.resources = resources;
    }

    public void preferencesChanged(ChangeEvent changeEvent) {
        panel.applyResources(resources);
    }
}
