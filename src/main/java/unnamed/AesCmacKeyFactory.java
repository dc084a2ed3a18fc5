/*
 * Creates, validates and parses AES-CMAC key material. createKey makes a version-0 key from fresh
 * random bytes of the format's key size and copies the format's params into it. validateKeyFormat
 * runs CmacKeyManager's static checks, and parseKeyFormat decodes a serialized format.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacKeyFormat;

import java.security.GeneralSecurityException;

public class AesCmacKeyFactory extends KeyTypeHandler.FormatKeyFactory<AesCmacKeyFormat, AesCmacKey> {
    public final CmacKeyManager keyManager;

    public AesCmacKeyFactory(CmacKeyManager keyManager, Class class_) {
        super(class_);
        this.keyManager = keyManager;
    }

    @Override
    public AesCmacKey createKey(AesCmacKeyFormat format) throws GeneralSecurityException {
        return AesCmacKey.newBuilder()
                .setVersion(0)
                .setKeyValue(ByteData.copyFrom(SecureRandomUtil.randomBytes(format.getKeySize())))
                .setParams(format.getParams()).build();
    }

    @Override
    public void validateKeyFormat(AesCmacKeyFormat format) throws GeneralSecurityException {
        // Params are checked before the key size, so a format that is bad in both reports the
        // params error first.
        CmacKeyManager.validateParams(format.getParams());
        CmacKeyManager.validateKeySize(format.getKeySize());
    }

    @Override
    public AesCmacKeyFormat parseKeyFormat(ByteData byteString) throws ProtoParseException {
        return AesCmacKeyFormat.parseFrom(byteString, ProtoExtensions.emptyRegistry());
    }
}
