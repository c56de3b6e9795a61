package com.daltevex.context.preferences;

import java.util.EventObject;

/**
 * A change of the preferences; the source is the preferences that changed.
 */
public class ChangeEvent extends EventObject {

    public ChangeEvent(Preferences source) {
        super(source);
    }

    public Preferences getPreferences() {
        return (Preferences) getSource();
    }
}
