package com.daltevex.license;

import java.util.Date;

/**
 * A licence of the application: its status, its holder and the day it expires.
 */
public interface License {

    LicenseStatus getStatus();

    String getLicensee();

    /**
     * Null when the key carries no readable date.
     */
    Date getExpirationDate();
}
