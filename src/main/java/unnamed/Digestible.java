/*
 * Implementers feed their identifying bytes into the given digest. Encoding text to bytes may
 * throw UnsupportedEncodingException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A cache key that adds its identity to a digest.
 */
public interface Digestible {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
