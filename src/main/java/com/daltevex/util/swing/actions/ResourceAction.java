package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import com.daltevex.context.preferences.Preferences;

public class ResourceAction extends AbstractAction {
    private String key;

    /**
     * context must not be null. The label is "Unknown" while the key is absent, and it is
     * refreshed on every change.
     */
    public ResourceAction(String key, Preferences context) {
        this.key = key;

        context.addListener(new ResourceActionListener(this, context));

        updateName(context);
    }

    public void actionPerformed(ActionEvent e) {

    }

    final void updateName(Preferences context) {
        String name = "Unknown";
        if (context.contains(key)) {
            name = (String)context.get(key);
        }
        putValue(Action.NAME, name);
    }
}
