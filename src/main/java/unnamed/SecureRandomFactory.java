/*
 * getSecureRandom and createSecureRandom return a fresh SecureRandom after drawing one long, so it
 * seeds itself before being handed out. randomBytes fills a new array of nbytes bytes from a
 * per-thread instance.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomFactory {

    public static final ThreadLocal<SecureRandom> SECURE_RANDOM = new SecureRandomHolder();

    public static SecureRandom getSecureRandom() {
        return createSecureRandom();
    }

    public static SecureRandom createSecureRandom() {
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextLong();
        return secureRandom;
    }

    public static byte[] randomBytes(int nbytes) {
        byte[] seed = new byte[nbytes];
        SECURE_RANDOM.get().nextBytes(seed);
        return seed;
    }

}
