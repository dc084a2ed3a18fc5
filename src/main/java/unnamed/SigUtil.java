/*
 * Throws GeneralSecurityException unless the stored EcdsaParams name an accepted signature
 * encoding and a curve paired with an accepted hash. It returns nothing on success, so callers
 * treat normal completion as the parameters being valid.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaParams;
import com.google.crypto.tink.proto.EcdsaSignatureEncoding;

import java.security.GeneralSecurityException;

/**
 * Checks of the parameters that ECDSA keys are stored with.
 */
public final class SigUtil {
  private SigUtil() {
  }

  /**
   * The encoding must be known, and the hash at least as strong as the curve: SHA-256 for P-256,
   * SHA-384 or SHA-512 for P-384, SHA-512 for P-521.
   */
  public static void validateEcdsaParams(EcdsaParams params) throws GeneralSecurityException {
    EcdsaSignatureEncoding encoding = params.getEncoding();
    // Only these two encodings pass, and any other value of the enum is rejected.
    if (encoding != EcdsaSignatureEncoding.DER && encoding != EcdsaSignatureEncoding.IEEE_P1363) {
      throw new GeneralSecurityException("unsupported signature encoding");
    }
    switch (params.getCurve()) {
      case NIST_P256:
        if (params.getHashType() != com.google.crypto.tink.proto.HashType.SHA256) {
          throw new GeneralSecurityException("Invalid ECDSA parameters");
        }
        break;
      case NIST_P384:
        // P-384 is the only curve that accepts two hashes.
        if (params.getHashType() != com.google.crypto.tink.proto.HashType.SHA384
            && params.getHashType() != com.google.crypto.tink.proto.HashType.SHA512) {
          throw new GeneralSecurityException("Invalid ECDSA parameters");
        }
        break;
      case NIST_P521:
        if (params.getHashType() != com.google.crypto.tink.proto.HashType.SHA512) {
          throw new GeneralSecurityException("Invalid ECDSA parameters");
        }
        break;
      default:
        // Any curve not listed above is rejected, including unrecognized values.
        throw new GeneralSecurityException("Invalid ECDSA parameters");
    }
  }
}
