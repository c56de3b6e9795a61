package com.daltevex.application;

/**
 * A version such as "1.2" and an optional build number.
 */
public class Version {

    private final String versionString;
    private final String build;

    public Version(String versionString, String build) {
        this.versionString = versionString;
        this.build = build;
    }

    public String getVersionString() {
        return versionString;
    }

    /**
     * May be null.
     */
    public String getBuild() {
        return build;
    }
}
