/*
 * The key's curve, hash and encoding enums are matched to local enums by constant name.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaParams;
import com.google.crypto.tink.proto.EcdsaPublicKey;

import java.security.GeneralSecurityException;

/**
 * Makes the ECDSA verifier of a stored public key: its point on its curve, with the key's hash and
 * signature encoding.
 */
public final class EcdsaVerifyFactory extends KeyTypeManager.PrimitiveFactory<PublicKeyVerify, EcdsaPublicKey> {
  public EcdsaVerifyFactory(Class<PublicKeyVerify> clazz) {
    super(clazz);
  }

  @Override
  public PublicKeyVerify getPrimitive(EcdsaPublicKey key) throws GeneralSecurityException {
    EcdsaParams params = key.getParams();
    try {
      // valueOf throws IllegalArgumentException when no local constant shares the name; the catch
      // turns that into a GeneralSecurityException that carries the parameters.
      KeyPairGenerators.CurveType curve = KeyPairGenerators.CurveType.valueOf(params.getCurve().name());
      return new EcdsaPublicKeyVerifier(
          KeyPairGenerators.getEcPublicKey(curve, key.getX().toByteArray(), key.getY().toByteArray()),
          HashAlgorithm.valueOf(params.getHashType().name()),
          KeyPairGenerators.SignatureEncoding.valueOf(params.getEncoding().name()));
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("unsupported ECDSA parameters: " + params, e);
    }
  }
}
