package com.daltevex.application;

import com.daltevex.license.License;

/**
 * Name, version and licence of the application.
 */
public class ApplicationInfo {

    private final String name;
    private final Version version;
    private License license;

    public ApplicationInfo(String name, Version version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * Null until a licence is set.
     */
    public License getLicense() {
        return license;
    }

    public void setLicense(License license) {
        this.license = license;
    }
}
