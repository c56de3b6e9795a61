/*
 * SimpleButtonUI registers this between installDefaults and uninstallDefaults. Every preference
 * change makes it reread colors and font without a repaint, so the button updates on its next
 * paint.
 */
package com.daltevex.button.plaf;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class SimpleButtonPropertiesListener implements ChangeListener {

    SimpleButtonPropertiesListener(SimpleButtonUI ui, Preferences propertiesModel) {
        this.ui = ui;
        this.propertiesModel = propertiesModel;
    }

    public void preferencesChanged(ChangeEvent event) {
        ui.updateProperties(propertiesModel);
    }

    final Preferences propertiesModel;
    final SimpleButtonUI ui;

}
