/*
 * Offers a menu entry that switches the application context to one fixed locale. The label names
 * the language both in its own tongue and in the JVM default locale. A LanguageActionListener
 * rebuilds the label on each preference change. The second constructor builds the locale from an
 * ISO language code plus the context's current country.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import org.apache.commons.lang3.StringUtils;

import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;

public class LanguageAction extends ToggleAction {

    private String languageName;
    private Locale locale;
    private ApplicationContext context;


    public LanguageAction(final String languageName, Locale locale, final ApplicationContext context,
                          final Preferences settings) {
        this.languageName = languageName;
        this.locale = locale;
        this.context = context;
        updateName(settings);
        if (settings != null) {
            settings.addListener( new LanguageActionListener(this, settings));
        }
    }

    public LanguageAction(final String languageName, String isoCode, final ApplicationContext context,
                          final Preferences settings) {
        this(languageName, new Locale(isoCode, context.getLocale().getCountry()), context, settings);
    }

    /**
     * This overrides ToggleAction's handler, so running it only calls setLocale and never flips
     * the selected state.
     */
    public void actionPerformed(ActionEvent e) {

        context.setLocale(locale);

    }

    final void updateName(Preferences settings) {
        String defaultLocaleName = locale.getDisplayName();
        String ownLocaleName = locale.getDisplayName(locale);
        defaultLocaleName = StringUtils.capitalize(defaultLocaleName);
        ownLocaleName = StringUtils.capitalize(ownLocaleName);

        // One name is shown when both spellings match. For example, a German locale with no
        // country gives Deutsch under a German default and Deutsch / German under an English
        // default.
        if (defaultLocaleName.equals(ownLocaleName)) {
            putValue(Action.NAME, defaultLocaleName);
            putValue(Action.SHORT_DESCRIPTION, defaultLocaleName);
        } else {
            putValue(Action.NAME, ownLocaleName+" / "+defaultLocaleName);
            putValue(Action.SHORT_DESCRIPTION, ownLocaleName+" / "+defaultLocaleName);
        }
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    public String toString () {
        return getClass().getName() + "[isoCode=" + getLanguage() +"]";
    }
}
