/*
 * CycleButton registers this listener on its preferences. Any change rereads both colors from the
 * preferences it was given and then repaints.
 */
package com.daltevex.button.cycle;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class ModelRepaintListener implements ChangeListener {

    ModelRepaintListener(final CycleButton button, final Preferences propertiesModel) {
        this.button = button;
        this.propertiesModel = propertiesModel;
    }

    public void preferencesChanged(final ChangeEvent event) {
        // The colors are reloaded first so that the repaint draws the new ones.
        button.loadColors(propertiesModel);
        button.repaint();
    }

    final Preferences propertiesModel;
    final CycleButton button;

}
