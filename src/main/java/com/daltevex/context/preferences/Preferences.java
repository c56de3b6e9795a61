package com.daltevex.context.preferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application preferences: values of any type under string keys. Every put notifies the
 * listeners. The class-scoped forms prefix the key with the class name, e.g.
 * "com.daltevex.ui.BackgroundColorPanel.main.backgroundColor".
 */
public class Preferences {

    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
    private final CopyOnWriteArrayList<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        final Object value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public Object get(Class<?> c, String key) {
        return get(c.getName() + "." + key);
    }

    public Object get(Class<?> c, String prefix, String key) {
        return get(c.getName() + "." + prefix + "." + key);
    }

    public Object get(Class<?> c, String prefix, String key, Object defaultValue) {
        return get(c.getName() + "." + prefix + "." + key, defaultValue);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean contains(Class<?> c, String prefix, String key) {
        return contains(c.getName() + "." + prefix + "." + key);
    }

    /**
     * Stores the value, or removes the key for null, and tells every listener.
     */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        final ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : listeners) {
            listener.preferencesChanged(event);
        }
    }

    /**
     * A copy of the keys, for storing the preferences.
     */
    public Set<String> getKeys() {
        return new HashSet<String>(values.keySet());
    }

    public void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }
}
