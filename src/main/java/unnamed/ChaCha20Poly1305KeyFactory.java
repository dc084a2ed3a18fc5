/*
 * Creates and parses ChaCha20-Poly1305 keys for Tink. A serialized key format is parsed, and new
 * keys are built from a version number and fresh random key material.
 */
package unnamed;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public class ChaCha20Poly1305KeyFactory extends KeyManager.KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key> {
    public final VersionProvider versionSource;

    public ChaCha20Poly1305KeyFactory(VersionProvider versionSource, Class keyClass) {
        super(keyClass);
        this.versionSource = versionSource;
    }

    @Override
    public ChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        // Parses with an empty extension registry, so protobuf extensions are not recognised.
        return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
    }

    /**
     * Empty body: every parsed format is accepted.
     */
    @Override
    public void validateKeyFormat(ChaCha20Poly1305KeyFormat format) throws GeneralSecurityException {
    }

    @Override
    public ChaCha20Poly1305Key createKey(ChaCha20Poly1305KeyFormat format) throws GeneralSecurityException {
        // The version comes from the injected provider. The key value is 32 random bytes, the
        // 256-bit key size that ChaCha20 uses.
        return ChaCha20Poly1305Key.newBuilder()
                .setVersion(versionSource.getVersion())
                .setKeyValue(ByteString.copyFrom(SecureRandomFactory.randomBytes(32)))
                .build();
    }
}
