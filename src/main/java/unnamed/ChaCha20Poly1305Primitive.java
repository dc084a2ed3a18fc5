/*
 * Adapts Tink's ChaCha20Poly1305 to the KeyValue encrypt and decrypt calls, passing plaintext,
 * ciphertext and associated data through unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * ChaCha20-Poly1305 (RFC 8439) through Tink's implementation: a random 12-byte nonce before the
 * ciphertext and the 16-byte tag after it.
 */
public final class ChaCha20Poly1305Primitive implements KeyValue {
  public final com.google.crypto.tink.subtle.ChaCha20Poly1305 cipher;

  public ChaCha20Poly1305Primitive(byte[] key) throws GeneralSecurityException {
    // Tink rejects a key that is not 32 bytes with a GeneralSecurityException.
    this.cipher = new com.google.crypto.tink.subtle.ChaCha20Poly1305(key);
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    return cipher.encrypt(plaintext, associatedData);
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    // Fails with a GeneralSecurityException when the tag does not match, as it does when the
    // ciphertext or the associated data differ from those used at encryption.
    return cipher.decrypt(ciphertext, associatedData);
  }
}
