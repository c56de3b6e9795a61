package com.daltevex.context;

/**
 * The preference keys of the main frame's bounds, and its default size.
 */
public class PreferenceKeys {

    public String getWidthKey() {
        return "mainFrame.width";
    }

    public String getHeightKey() {
        return "mainFrame.height";
    }

    public String getXKey() {
        return "mainFrame.x";
    }

    public String getYKey() {
        return "mainFrame.y";
    }

    /**
     * Set once the bounds have been saved.
     */
    public String getSavedKey() {
        return "mainFrame.saved";
    }

    public int getDefaultWidth() {
        return 800;
    }

    public int getDefaultHeight() {
        return 600;
    }
}
