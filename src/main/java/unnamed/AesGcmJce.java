/*
 * Adapts Tink's subtle AES-GCM cipher to the app's KeyValue interface, so code that seals and
 * opens data through KeyValue can use a raw key. Both calls forward the data and associated data
 * unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * AES-GCM over the platform's JCE, through Tink's implementation: a random 12-byte IV before the
 * ciphertext and the 16-byte tag after it.
 */
public final class AesGcmJce implements KeyValue {
  public final com.google.crypto.tink.subtle.AesGcmJce cipher;

  /**
   * Key checks happen in Tink's constructor, so a key it rejects fails here with
   * GeneralSecurityException and no instance is made.
   */
  public AesGcmJce(byte[] key) throws GeneralSecurityException {
    this.cipher = new com.google.crypto.tink.subtle.AesGcmJce(key);
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    return cipher.encrypt(plaintext, associatedData);
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    return cipher.decrypt(ciphertext, associatedData);
  }
}
