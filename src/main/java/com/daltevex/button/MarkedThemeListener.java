package com.daltevex.button;

import com.daltevex.preferences.store.ChangeEvent;
import com.daltevex.preferences.store.ChangeListener;
import com.daltevex.preferences.store.Preferences;

class MarkedThemeListener implements ChangeListener {

    MarkedThemeListener(MarkedButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    /**
     * Reloads colors and font on any preference change, whatever key changed, then repaints.
     */
    public void changed(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }

    final MarkedButton button;
    
    final Preferences store;
}
