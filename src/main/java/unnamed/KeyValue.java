/*
 * Declares a byte-array encrypt and decrypt pair, both taking associated data and reporting
 * failures as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data: the primitive that the AES-GCM key manager makes
 * and that the token storage encrypts its tokens with.
 */
public interface KeyValue {
  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

  byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
