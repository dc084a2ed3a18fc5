package unnamed;

/**
 * Encrypts and decrypts byte arrays; only decryption can fail with AppException.
 */
public interface ByteCipher {
    byte[] encrypt(byte[] plaintext);

    byte[] decrypt(byte[] ciphertext) throws AppException;
}
