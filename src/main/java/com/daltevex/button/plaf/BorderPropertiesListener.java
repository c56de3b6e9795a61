/*
 * Forwards every preference change to the border's updateProperties, passing the preferences given
 * at construction. The event's contents are ignored, and this listener requests no repaint.
 */
package com.daltevex.button.plaf;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class BorderPropertiesListener implements ChangeListener {

    BorderPropertiesListener(ButtonBorder border, Preferences model) {
        this.border = border;
        this.propertiesModel = model;
    }

    public void preferencesChanged(ChangeEvent event) {
        border.updateProperties(propertiesModel);
    }

    final Preferences propertiesModel;
    final ButtonBorder border;

}
