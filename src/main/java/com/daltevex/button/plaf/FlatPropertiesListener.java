package com.daltevex.button.plaf;

import com.daltevex.preferences.model.ChangeEvent;
import com.daltevex.preferences.model.ChangeListener;
import com.daltevex.preferences.model.Preferences;

class FlatPropertiesListener implements ChangeListener {

    FlatPropertiesListener(FlatButtonUI ui, Preferences propertiesModel) {
        this.ui = ui;
        this.propertiesModel = propertiesModel;
    }

    /**
     * Reloads colors and alignment on every change, whatever key changed. Nothing is repainted
     * here.
     */
    public void onChange(ChangeEvent event) {
        ui.updateProperties(propertiesModel);
    }

    final Preferences propertiesModel;
    final FlatButtonUI ui;

}
