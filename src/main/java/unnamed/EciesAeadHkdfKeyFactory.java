/*
 * Creates, validates and parses ECIES-AEAD-HKDF keys. createKey generates a fresh EC key pair on
 * the curve named in the format's KEM parameters and packs it into a public-key proto and a
 * private-key proto. Both protos carry the format's parameters and the version from versionSource.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

/**
 * An implementation of {@link KeyTypeBase.KeyFactory} for {@link EciesAeadHkdfPrivateKey}.
 */
public class EciesAeadHkdfKeyFactory extends KeyTypeBase.KeyFactory<EciesAeadHkdfKeyFormat, EciesAeadHkdfPrivateKey> {
    /**
     * Supplies the version number written into both the public and the private key proto.
     */
    public final KeyVersionProvider versionSource;

    public EciesAeadHkdfKeyFactory(KeyVersionProvider versionSource, Class eciesKey) {
        super(eciesKey);
        this.versionSource = versionSource;
    }

    @Override
    public EciesAeadHkdfPrivateKey createKey(EciesAeadHkdfKeyFormat format) throws GeneralSecurityException {
        KeyPair keyPair = KeyPairGenerators.generateKeyPair(EciesCurves.getCurveSpec(format.getParams().getKemParams().getCurveType()));
        ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
        ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
        ECPoint publicPoint = publicKey.getW();
        // The affine coordinates are stored as BigInteger.toByteArray output: big-endian two's
        // complement, which gains a leading zero byte when the top bit of a coordinate is set.
        EciesAeadHkdfPublicKey publicKeyProto = EciesAeadHkdfPublicKey.newBuilder().setVersion(versionSource.getVersion()).setParams(format.getParams()).setX(ByteString.copyFrom(publicPoint.getAffineX().toByteArray())).setY(ByteString.copyFrom(publicPoint.getAffineY().toByteArray())).build();
        // The private scalar S is encoded the same way, and the private key embeds the whole
        // public key proto built above.
        return EciesAeadHkdfPrivateKey.newBuilder().setVersion(versionSource.getVersion()).setPublicKey(publicKeyProto).setKeyValue(ByteString.copyFrom(privateKey.getS().toByteArray())).build();
    }

    @Override
    public void validateKeyFormat(EciesAeadHkdfKeyFormat format) throws GeneralSecurityException {
        // Only the format's parameters are checked, and the checking is left to
        // EciesCurves.validateParams.
        EciesCurves.validateParams(format.getParams());
    }

    @Override
    public EciesAeadHkdfKeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        // Parses with the empty extension registry, so no proto extensions are recognised.
        return EciesAeadHkdfKeyFormat.parseFrom(byteString, ProtoExtensionRegistry.getEmptyRegistry());
    }
}
