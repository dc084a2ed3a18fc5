/*
 * Registers the AES-GCM key manager pair, passing true, then the AEAD wrapper; a registration
 * failure propagates as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Registers the AEAD key managers and the AEAD wrapper; safe to call more than once.
 */
public final class CryptoConfig {
  private CryptoConfig() {
  }

  public static void register() throws GeneralSecurityException {
    AesGcmKeyManager2.registerPair(true);
    AeadWrapper.register();
  }
}
