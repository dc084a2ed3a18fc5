/*
 * Builds an ECIES hybrid encrypter from a stored public-key proto. The KEM parameters give the
 * curve used to rebuild the recipient EC point from the X and Y coordinate bytes. A
 * data-encapsulation helper is set up from the AEAD DEM template. Both are handed to the encrypter
 * together with the HKDF salt, the HKDF hash and the point format.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.EciesHkdfKemParams;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

/**
 * This key factory exists to bind an ECDH public key into a HybridEncrypt primitive.
 */
public class EciesPublicKeyFactory extends KeyTypeManager.KeyFactory<HybridEncrypt, EciesAeadHkdfPublicKey> {
  public EciesPublicKeyFactory(Class keyClass) {
    super(keyClass);
  }

  @Override
  public HybridEncrypt createPrimitive(EciesAeadHkdfPublicKey keyProto)
      throws GeneralSecurityException {
    EciesAeadHkdfParams params = keyProto.getParams();
    EciesHkdfKemParams kemParams = params.getKemParams();
    ECPublicKey recipientPublicKey = KeyPairGenerators.createEcPublicKey(
        EciesCurves.getCurve(kemParams.getCurveType()),
        keyProto.getX().toByteArray(), keyProto.getY().toByteArray());
    EciesDemHelper demHelper = new EciesDemHelper(params.getDemParams().getAeadDem());

    return new EciesHybridEncrypter(
        recipientPublicKey,
        kemParams.getHkdfSalt().toByteArray(),
        EciesCurves.getHashAlgorithm(kemParams.getHkdfHashType()),
        EciesCurves.getPointFormat(params.getEcPointFormat()),
        demHelper);
  }
}
