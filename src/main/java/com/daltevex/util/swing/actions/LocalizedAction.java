/*
 * Base for actions whose label is looked up in preferences under a fixed key, falling back to a
 * default name and optionally ending in an ellipsis. With a context that has preferences, a
 * LocalizedActionListener refreshes the label on every change. Otherwise the default name is
 * applied once.
 */
package com.daltevex.util.swing.actions;

import javax.swing.AbstractAction;
import javax.swing.Action;

import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;

public abstract class LocalizedAction extends AbstractAction implements LocalizableAction {
    private final String key;
    private final String defaultName;
    private final boolean appendEllipsis;


    protected LocalizedAction(String defaultName, String key, boolean appendEllipsis, ApplicationContext context) {
        this.defaultName = defaultName;
        this.key = key;
        this.appendEllipsis = appendEllipsis;

        if (context != null) {
            final Preferences settings = context.getPreferences();
            if (settings != null) {
                settings.addListener(new LocalizedActionListener(this, settings));
            }
            updateName(settings);
        } else {
            updateName(null);
        }
    }

    protected void updateName(Preferences settings) {

        String name = defaultName;
        if (settings != null) {
            name = (String) settings.get(key, name);
        }
        if (appendEllipsis) {
            // The ellipsis is added after the lookup, so keys hold the bare label; for example, a
            // stored Open becomes Open...
            name += "...";
        }
        putValue(Action.NAME, name);
    }
}
