package com.daltevex.button;

import com.daltevex.preferences.store.ChangeEvent;
import com.daltevex.preferences.store.ChangeListener;
import com.daltevex.preferences.store.Preferences;

class ThemeListener implements ChangeListener {

    final Preferences store;

    final ExpandingButton button;

    ThemeListener(ExpandingButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    /**
     * Reloads the whole theme on any preference change, whatever key changed, then repaints.
     */
    public void changed(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }
}
