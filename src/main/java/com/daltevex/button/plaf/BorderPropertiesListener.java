package com.daltevex.button.plaf;

import com.daltevex.preferences.model.ChangeEvent;
import com.daltevex.preferences.model.ChangeListener;
import com.daltevex.preferences.model.Preferences;

class BorderPropertiesListener implements ChangeListener {

    BorderPropertiesListener(ButtonBorder border, Preferences model) {
        this.border = border;
        this.propertiesModel = model;
    }

    /**
     * Passes every preference change to the border to reload. Nothing is repainted here.
     */
    public void onChange(ChangeEvent event) {
        border.updateProperties(propertiesModel);
    }

    final Preferences propertiesModel;
    final ButtonBorder border;

}
