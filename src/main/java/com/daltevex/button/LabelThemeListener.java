package com.daltevex.button;

import com.daltevex.preferences.store.ChangeEvent;
import com.daltevex.preferences.store.ChangeListener;
import com.daltevex.preferences.store.Preferences;

class LabelThemeListener implements ChangeListener {

    LabelThemeListener(LabelButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    /**
     * Reloads the theme on any preference change, whatever key changed, then repaints.
     */
    public void changed(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }

    final LabelButton button;

    final Preferences store;

}
