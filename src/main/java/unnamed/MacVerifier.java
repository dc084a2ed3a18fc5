/*
 * Wraps MessageDigest.isEqual, which returns false for arrays of different lengths, to compare MAC
 * tags.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Compares a computed MAC tag with a received one in time that does not depend on where they
 * differ.
 */
public final class MacVerifier {
    private MacVerifier() {
    }

    public static boolean verify(byte[] expected, byte[] actual) {
        return MessageDigest.isEqual(expected, actual);
    }
}
