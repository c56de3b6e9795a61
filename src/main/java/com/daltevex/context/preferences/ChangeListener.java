package com.daltevex.context.preferences;

/**
 * Told of every change of the preferences it is registered with.
 */
public interface ChangeListener {

    void preferencesChanged(ChangeEvent e);
}
