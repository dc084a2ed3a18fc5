/*
 * Checks AES-GCM key formats, parses them from serialized bytes and creates new keys for the key
 * type manager. The base KeyFactory gets the format class. createKey draws fresh random bytes of
 * the requested size and stamps the owning manager's version on the key.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Makes new {@link AesGcmKey}s: random key bytes of the format's size, at the manager's version.
 */
public class AesGcmKeyFactory extends KeyTypeManager.KeyFactory<AesGcmKeyFormat, AesGcmKey> {
  /**
   * Read only for its version, so every key created here carries whatever getVersion returns at
   * creation time.
   */
  public final AesGcmKeyManager2 keyManager;

  public AesGcmKeyFactory(AesGcmKeyManager2 keyManager, Class<AesGcmKeyFormat> clazz) {
    super(clazz);
    this.keyManager = keyManager;
  }

  @Override
  public void validateKeyFormat(AesGcmKeyFormat format) throws GeneralSecurityException {
    // A size that KeyValidators rejects throws here, before any key bytes are drawn.
    KeyValidators.validateKeySize(format.getKeySize());
  }

  @Override
  public AesGcmKeyFormat parseKeyFormat(ByteString byteString)
      throws InvalidProtocolBufferException {
    return AesGcmKeyFormat.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
  }

  @Override
  public AesGcmKey createKey(AesGcmKeyFormat format) throws GeneralSecurityException {
    return AesGcmKey.newBuilder()
        .setKeyValue(ByteString.copyFrom(SecureRandomFactory.randomBytes(format.getKeySize())))
        .setVersion(keyManager.getVersion())
        .build();
  }
}
