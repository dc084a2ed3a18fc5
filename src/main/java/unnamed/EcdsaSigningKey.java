/*
 * Holds everything an ECDSA signer needs: the EC private key, a helper built from that key, an
 * output prefix, a hash algorithm name, a curve type and a signature encoding. All are set once in
 * the constructor and never change afterwards. The output prefix array is stored as given.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

/** An implementation of {@link KeyPrimitive} holding an EC private key. */
public final class EcdsaSigningKey implements KeyPrimitive {
  public EcdsaSigningKey(
      ECPrivateKey privateKey,
      byte[] outputPrefix,
      String hashAlgorithm,
      KeyPairGenerators.CurveType curveType,
      KeyPairGenerators.SignatureEncoding ecdsaSignatureEncoding)
      throws GeneralSecurityException {
    this.privateKey = privateKey;
    // The helper is built from the same private key that is stored in privateKey.
    this.ecdsaHelper = new EcPrivateKeyHolder(privateKey);
    this.outputPrefix = outputPrefix;
    this.hashAlgorithm = hashAlgorithm;
    this.curveParams = curveType;
    this.keyFormat = ecdsaSignatureEncoding;
  }

  public static final byte[] EMPTY_BYTES = new byte[0];
  public final ECPrivateKey privateKey;
  public final EcPrivateKeyHolder ecdsaHelper;
  public final byte[] outputPrefix;
  public final String hashAlgorithm;
  public final KeyPairGenerators.CurveType curveParams;
  public final KeyPairGenerators.SignatureEncoding keyFormat;
}
