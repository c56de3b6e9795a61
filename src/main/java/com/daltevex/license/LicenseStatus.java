package com.daltevex.license;

/**
 * The outcome of checking a licence.
 */
public enum LicenseStatus {
    VALID, EMPTY_USERNAME, EMPTY_KEY, INVALID_LENGTH, INVALID_KEY, EXPIRED
}
