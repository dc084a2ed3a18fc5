/*
 * Gives each thread its own SecureRandom, created by SecureRandomFactory on first use.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomHolder extends ThreadLocal<SecureRandom> {

    @Override
    public SecureRandom initialValue() {
        return SecureRandomFactory.createSecureRandom();
    }
}
