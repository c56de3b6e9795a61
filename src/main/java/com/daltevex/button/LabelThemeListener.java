/*
 * Reloads the label button's colors and font from the store whenever any preference changes, then
 * repaints. It does not check which preference changed.
 */
package com.daltevex.button;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class LabelThemeListener implements ChangeListener {

    LabelThemeListener(LabelButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    public void preferencesChanged(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }

    final LabelButton button;

    final Preferences store;

}
