package com.daltevex.context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.daltevex.context.preferences.Preferences;

/**
 * The application's preferences, resources and locale. Everything hangs on the application id:
 * the preferences are stored in "&lt;home&gt;/.&lt;id&gt;/preferences", where home is the system
 * property "daltevex.home" or else "user.home"; resources are read from "&lt;id&gt;/" on the class
 * path, and the labels from the bundle "&lt;id&gt;.labels".
 */
public class ApplicationContext {

    private final String id;
    private final Preferences preferences = new Preferences();
    private Locale locale = Locale.getDefault();

    public ApplicationContext(String id) {
        this.id = id;
        loadPreferences();
        loadLabels();
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /**
     * Writes every serializable value; a failure is printed.
     */
    public void savePreferences() {
        final HashMap<String, Object> values = new HashMap<String, Object>();
        for (String key : preferences.getKeys()) {
            final Object value = preferences.get(key);
            if (value instanceof Serializable) {
                values.put(key, value);
            }
        }
        final File file = getPreferencesFile();
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void loadPreferences() {
        final File file = getPreferencesFile();
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) in.readObject()).entrySet()) {
                    preferences.put(entry.getKey(), entry.getValue());
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private File getPreferencesFile() {
        return new File(new File(System.getProperty("daltevex.home", System.getProperty("user.home")), "." + id), "preferences");
    }

    /**
     * Null when the resource is absent.
     */
    public URL getResource(String name) {
        return ApplicationContext.class.getClassLoader().getResource(id + "/" + name);
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Loads the labels of the new locale into the preferences, so every label listener relabels.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
        loadLabels();
    }

    private void loadLabels() {
        try {
            final ResourceBundle labels = ResourceBundle.getBundle(id + ".labels", locale);
            for (Enumeration<String> keys = labels.getKeys(); keys.hasMoreElements();) {
                final String key = keys.nextElement();
                preferences.put(key, labels.getString(key));
            }
        } catch (MissingResourceException e) {
            // An application without labels keeps the defaults of its actions.
        }
    }
}
