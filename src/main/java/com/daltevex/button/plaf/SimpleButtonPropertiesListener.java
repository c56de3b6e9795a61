package com.daltevex.button.plaf;

import com.daltevex.preferences.model.ChangeEvent;
import com.daltevex.preferences.model.ChangeListener;
import com.daltevex.preferences.model.Preferences;

class SimpleButtonPropertiesListener implements ChangeListener {

    SimpleButtonPropertiesListener(SimpleButtonUI ui, Preferences propertiesModel) {
        this.ui = ui;
        this.propertiesModel = propertiesModel;
    }

    /**
     * Reloads colors and font on every change, whatever key changed. Nothing is repainted here.
     */
    public void onChange(ChangeEvent event) {
        ui.updateProperties(propertiesModel);
    }

    final Preferences propertiesModel;
    final SimpleButtonUI ui;

}
