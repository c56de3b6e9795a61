package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import com.daltevex.context.preferences.Preferences;

public class ResourceAction extends AbstractAction {
    private String key;

    /**
     * settings must not be null. The label is "Unknown" while the key is absent, and it is
     * refreshed on every change.
     */
    public ResourceAction(String key, Preferences settings) {
        this.key = key;

        settings.addListener(new ResourceActionListener(this, settings));

        updateName(settings);
    }

    public void actionPerformed(ActionEvent e) {

    }

    final void updateName(Preferences settings) {
        String name = "Unknown";
        if (settings.contains(key)) {
            name = (String)settings.get(key);
        }
        putValue(Action.NAME, name);
    }
}
