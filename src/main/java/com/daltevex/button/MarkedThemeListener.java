/*
 * Reloads colors and font into the marked button on any preference change, then repaints. For
 * popup copies, release removes this listener so discarded popups stop reloading.
 */
package com.daltevex.button;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class MarkedThemeListener implements ChangeListener {

    MarkedThemeListener(MarkedButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    public void preferencesChanged(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }

    final MarkedButton button;
    
    final Preferences store;
}
