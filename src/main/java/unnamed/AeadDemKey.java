/*
 * Builds the DEM key state from a Tink KeyTemplate, choosing by the template's type URL between an
 * AES-GCM key and an AES-CTR-plus-HMAC AEAD key. The constructor parses the template's serialized
 * key format, casts the key object that KeyParser.newKey returns for the template, and records the
 * key size. Any other type URL, or a format that fails to parse, ends in GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;

import java.security.GeneralSecurityException;

public class AeadDemKey
    implements DemHelper {
     public final String typeUrl;
    public final int keySize;
    /**
     * The constructor sets exactly one of aesGcmKey and aesCtrHmacKey and leaves the other null;
     * aesCtrKeySize stays 0 on the AES-GCM path.
     */
    public AesGcmKey aesGcmKey;
    public AesCtrHmacAeadKey aesCtrHmacKey;
    public int aesCtrKeySize;

    public AeadDemKey(KeyTemplate keyTemplate)
            throws GeneralSecurityException {
        typeUrl = keyTemplate.getTypeUrl();
        if (typeUrl.equals(CryptoRegistrar.aesGcmSivKeyTypeUrl)) {
            try {
                AesGcmKeyFormat aesGcmKeyFormat
                        = AesGcmKeyFormat.parseFrom(keyTemplate.getValue(),
                                                    ExtensionRegistryHolder.getRegistry());
                aesGcmKey = (AesGcmKey) KeyParser.newKey(keyTemplate);
                keySize = aesGcmKeyFormat.getKeySize();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException(
                    "invalid KeyFormat protobuf, expected AesGcmKeyFormat", e);
            }
        } else if (typeUrl.equals(CryptoRegistrar.aeadKeyTypeUrl)) {
            try {
                AesCtrHmacAeadKeyFormat format
                        = AesCtrHmacAeadKeyFormat.parseFrom(
                                keyTemplate.getValue(),
                                    ExtensionRegistryHolder.getRegistry()
                        );
                aesCtrHmacKey = (AesCtrHmacAeadKey)KeyParser.newKey(keyTemplate);
                aesCtrKeySize = format.getAesCtrKeyFormat().getKeySize();
                // The total is the AES-CTR part plus the HMAC part, e.g. 16 + 32 gives 48, while
                // aesCtrKeySize keeps the first part on its own.
                keySize = aesCtrKeySize + format.getHmacKeyFormat().getKeySize();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException(
                    "invalid KeyFormat protobuf, expected AesCtrHmacAeadKeyFormat", e);
            }
        } else {
            throw new GeneralSecurityException(
                    "unsupported AEAD DEM key type: " + typeUrl);
        }
    }

}
