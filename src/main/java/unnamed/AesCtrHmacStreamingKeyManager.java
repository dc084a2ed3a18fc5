/*
 * Creates and checks streaming keys. validateKeyFormat requires a key size of at least 16 bytes
 * and hands parameter checks to AesCtrHmacKeyManager. parseKeyFormat decodes a serialized format
 * with an empty extension registry. createKey fills a new key with key-size random bytes, copies
 * the format's params and takes its version from the wrapped key manager.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCtrHmacStreamingKey;
import com.google.crypto.tink.proto.AesCtrHmacStreamingKeyFormat;

import java.security.GeneralSecurityException;

public class AesCtrHmacStreamingKeyManager extends KeyManager.KeyFactory<AesCtrHmacStreamingKeyFormat, AesCtrHmacStreamingKey> {
    public final AesCtrHmacKeyManager keyManager;

    public AesCtrHmacStreamingKeyManager(AesCtrHmacKeyManager keyManager, Class cls) {
        super(cls);
        this.keyManager = keyManager;
    }

    @Override
    public AesCtrHmacStreamingKey createKey(AesCtrHmacStreamingKeyFormat format) throws GeneralSecurityException {
        return AesCtrHmacStreamingKey.newBuilder().setKeyValue(
                ByteString.copyFrom(SecureRandomFactory.randomBytes(format.getKeySize()))).
                setParams(format.getParams()).setVersion(this.keyManager.getVersion()).build();
    }

    @Override
    public AesCtrHmacStreamingKeyFormat parseKeyFormat(ByteString serialized) throws InvalidProtocolBufferException {
        return AesCtrHmacStreamingKeyFormat.parseFrom(serialized, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKeyFormat(AesCtrHmacStreamingKeyFormat format) throws GeneralSecurityException {
        // A size of 16 passes on to the params check, while 15 throws before the params are looked
        // at.
        if (format.getKeySize() < 16) {
            throw new GeneralSecurityException("key_size must be at least 16 bytes");
        } else {
            AesCtrHmacKeyManager.validateParams(format.getParams());
        }
    }
}
