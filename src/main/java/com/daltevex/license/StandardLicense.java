/*
 * Checks a user name and a licence key once, when the licence is built, and keeps the result as
 * its status. check tests the cheap conditions first and returns the first one that fails. It then
 * decodes the key, reads the first four bytes as the expiry day and the rest as the signature, and
 * verifies the signature over the application name, the user and that day. Only a key whose
 * signature verifies sets the expiration date and is compared with today.
 */
package com.daltevex.license;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Date;

import com.daltevex.application.ApplicationInfo;

/**
 * A licence key of KEY_LENGTH characters: the URL-safe Base64 form of the expiry day (4 bytes, days
 * since 1970-01-01) and an Ed25519 signature of "application name\nuser\nexpiry day", checked with
 * the public key below. The key is valid through its expiry day.
 */
public class StandardLicense implements License {

    /**
     * Four bytes for the day plus a 64-byte Ed25519 signature make 68 bytes, which come to 91
     * Base64 characters without padding.
     */
    public static final int KEY_LENGTH = 91;

    /**
     * An X.509-encoded key in standard Base64; it is decoded with the basic decoder, while keys
     * use the URL-safe one.
     */
    private static final String PUBLIC_KEY = "MCowBQYDK2VwAyEAXgFuwyXbdu7K5Lrf5kHY4KcClT1dq/YAoiilJxzNNZk=";

    private final String licensee;
    private final LicenseStatus status;
    /**
     * Not final, because check sets it only after the signature has been verified; for any other
     * outcome it stays null.
     */
    private Date expirationDate;

    public StandardLicense(ApplicationInfo application, String user, String key) {
        licensee = user;
        // The status is worked out only here, so a licence built before its expiry day keeps
        // reporting VALID afterwards.
        status = check(application, user, key);
    }

    private LicenseStatus check(ApplicationInfo application, String user, String key) {
        if (user == null || user.isEmpty()) {
            return LicenseStatus.EMPTY_USERNAME;
        }
        if (key == null || key.isEmpty()) {
            return LicenseStatus.EMPTY_KEY;
        }
        // Testing the length before decoding gives a key of the wrong length INVALID_LENGTH
        // instead of INVALID_KEY.
        if (key.length() != KEY_LENGTH) {
            return LicenseStatus.INVALID_LENGTH;
        }
        final ByteBuffer data;
        try {
            // The URL decoder throws for characters outside its alphabet, such as '+' or '/'.
            data = ByteBuffer.wrap(Base64.getUrlDecoder().decode(key));
        } catch (IllegalArgumentException e) {
            return LicenseStatus.INVALID_KEY;
        }
        // ByteBuffer reads big-endian by default; since the key has passed the length test, the
        // remaining bytes are the signature.
        final int expiryDay = data.getInt();
        final byte[] signature = new byte[data.remaining()];
        data.get(signature);
        try {
            final PublicKey publicKey = KeyFactory.getInstance("Ed25519")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            final Signature verifier = Signature.getInstance("Ed25519");
            verifier.initVerify(publicKey);
            // The day is signed as its decimal text, so day 19000 gives the message
            // "name\nuser\n19000" in UTF-8.
            verifier.update((application.getName() + "\n" + user + "\n" + expiryDay).getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signature)) {
                return LicenseStatus.INVALID_KEY;
            }
        } catch (GeneralSecurityException e) {
            // This also covers a runtime that lacks Ed25519 and a public key that fails to parse.
            return LicenseStatus.INVALID_KEY;
        }
        final LocalDate expiry = LocalDate.ofEpochDay(expiryDay);
        // The expiration date is midnight at the start of the expiry day in the system time zone.
        expirationDate = Date.from(expiry.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Only days after the expiry day count as expired, so a key stays VALID on its expiry day
        // itself.
        return expiry.isBefore(LocalDate.now()) ? LicenseStatus.EXPIRED : LicenseStatus.VALID;
    }

    public LicenseStatus getStatus() {
        return status;
    }

    public String getLicensee() {
        return licensee;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
