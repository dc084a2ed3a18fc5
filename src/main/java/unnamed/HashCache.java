/*
 * Memoizes the SHA-256 hex digest of Digestible objects in an LRU cache of 1000 entries. On a
 * miss, hashOf lets the object feed its bytes into a fresh digest, hex-encodes the result and
 * stores it.
 */
package unnamed;

import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashCache {

    public final LruCache<Digestible, String> cache = new LruCache<>(1000);

    public String hashOf(Digestible digestible) {
        String hash;
        // The lock guards only cache reads and writes, not the hashing. Two threads missing the
        // same key may both compute the digest, and the later put replaces the earlier one.
        synchronized (cache) {
            hash = cache.get(digestible);
        }
        if (hash == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digestible.updateDigest(digest);
                byte[] hashed = digest.digest();
                // The SHA-256 digest is stored as a hex string.
                hash = ItemUtils.toHex(hashed);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (cache) {
                cache.put(digestible, hash);
            }
        }
        return hash;
    }
}
