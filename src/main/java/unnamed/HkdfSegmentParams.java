/*
 * Validates and stores the key material and the key, segment and nonce sizes, and derives the
 * plaintext segment size from the ciphertext one.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

public final class HkdfSegmentParams extends StreamingParamsBase {
  public final byte[] ikm;
  public final String hkdfAlgorithm;
  public final int derivedKeySize;
  public final int ciphertextSegmentSize;
  public final int plaintextSegmentSize;
  public final int nonceSize;

  public HkdfSegmentParams(
      byte[] ikm,
      String hkdfAlgorithm,
      int derivedKeySize,
      int ciphertextSegmentSize,
      int nonceSize)
      throws InvalidAlgorithmParameterException {
    // Key material must be at least 16 bytes and no shorter than the derived key, for example at
    // least 32 bytes for a 32-byte key.
    int minIkmSize = Math.max(16, derivedKeySize);
    if (ikm.length < minIkmSize) {
      throw new InvalidAlgorithmParameterException("ikm too short, must be >= " + minIkmSize);
    }
    KeyValidators.validateKeySize(derivedKeySize);
    // This is assigned before the size check because headerSize reads it. For example, key size 16
    // and nonce size 12 give a header of 24, so segments must be larger than 52.
    this.derivedKeySize = derivedKeySize;
    if (ciphertextSegmentSize <= headerSize() + nonceSize + 16) {
      throw new InvalidAlgorithmParameterException(
          "ciphertextSegmentSize too small");
    }

    // The array is copied so that later changes to the caller's array don't alter these params.
    this.ikm = Arrays.copyOf(ikm, ikm.length);
    this.hkdfAlgorithm = hkdfAlgorithm;
    this.ciphertextSegmentSize = ciphertextSegmentSize;
    this.nonceSize = nonceSize;
    plaintextSegmentSize = ciphertextSegmentSize - 16;
  }

  public int headerSize() {
    return 1 + derivedKeySize + 7;
  }
}
