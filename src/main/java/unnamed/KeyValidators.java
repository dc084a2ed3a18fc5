/*
 * Static range checks that the key managers call on a key's version and on an AES key's byte
 * length; each throws a checked exception that names the rejected value.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Checks shared by the key managers.
 */
public final class KeyValidators {
  private KeyValidators() {
  }

  /**
   * A key is accepted only when its version lies between 0 and the manager's version.
   */
  public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
    // Both ends are inclusive: with maxExpected 0, version 0 passes while 1 and -1 both throw.
    if (candidate < 0 || candidate > maxExpected) {
      throw new GeneralSecurityException(
          String.format("key has version %d; only keys with version in range [0..%d] are supported",
              candidate, maxExpected));
    }
  }

  /**
   * AES keys are 16 or 32 bytes long.
   */
  public static void validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
    if (sizeInBytes != 16 && sizeInBytes != 32) {
      // The message reports bits, so a 24-byte key is named as 192.
      throw new InvalidAlgorithmParameterException(
          String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported",
              sizeInBytes * 8));
    }
  }
}
