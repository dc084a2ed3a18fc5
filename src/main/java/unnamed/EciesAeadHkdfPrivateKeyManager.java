/*
 * Turns a stored ECIES private key into a primitive. The curve, HKDF salt, hash and point format
 * come from the params of the embedded public key. The raw key bytes become an ECPrivateKey on
 * that curve, and the DEM params build an AeadDemKey. All of these are passed to EcdsaSigningKey.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesHkdfKemParams;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

public class EciesAeadHkdfPrivateKeyManager extends KeyManager.PrimitiveFactory<KeyPrimitive, EciesAeadHkdfPrivateKey> {
    public EciesAeadHkdfPrivateKeyManager(Class cls) {
        super(cls);
    }

    @Override
    public KeyPrimitive getPrimitive(EciesAeadHkdfPrivateKey key) throws GeneralSecurityException {
        EciesAeadHkdfParams params = key.getPublicKey().getParams();
        EciesHkdfKemParams kemParams = params.getKemParams();
        // The curve type picks the spec on which the raw key bytes are read as a private scalar.
        ECPrivateKey ecPrivateKey = KeyPairGenerators.createPrivateKey(
                EciesCurves.toCurveSpec(kemParams.getCurveType()), key.getKeyValue().toByteArray());
        // build primitive
        AeadDemKey demKey = new AeadDemKey(params.getDemParams().getAeadDem());
        return new EcdsaSigningKey(
                ecPrivateKey,
                kemParams.getHkdfSalt().toByteArray(),
                EciesCurves.toHashAlgorithm(kemParams.getHkdfHashType()),
                EciesCurves.toPointFormat(params.getEcPointFormat()),
                demKey);
    }
}
