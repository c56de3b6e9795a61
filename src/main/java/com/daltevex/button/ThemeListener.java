/*
 * Reloads the expanding button's theme from the store after any preference change, then repaints.
 * ExpandingButton.release unsubscribes it when a popup copy is discarded.
 */
package com.daltevex.button;

import com.daltevex.context.preferences.ChangeEvent;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

class ThemeListener implements ChangeListener {

    final Preferences store;

    final ExpandingButton button;

    ThemeListener(ExpandingButton button, Preferences store) {
        this.button = button;
        this.store = store;
    }

    public void preferencesChanged(ChangeEvent event) {
        button.loadTheme(store);
        button.repaint();
    }
}
