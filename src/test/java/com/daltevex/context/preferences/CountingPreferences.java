package com.daltevex.context.preferences;

/**
 * Preferences that count the listeners added and not removed again.
 */
public class CountingPreferences extends Preferences {

    public int listeners;

    @Override
    public void addListener(ChangeListener listener) {
        listeners++;
        super.addListener(listener);
    }

    @Override
    public void removeListener(ChangeListener listener) {
        listeners--;
        super.removeListener(listener);
    }
}
