/*
 * Creates AES-SIV key messages. A serialized format is parsed into an AesSivKeyFormat,
 * validateKeyFormat accepts only a 64-byte size, and createKey fills a new key with that many
 * random bytes stamped with the version from the injected provider. createKey reads the size
 * without checking it, so validation is a separate step.
 */
package unnamed;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Produces new {@code AesSivKey} instances from a key format.
 */
public class AesSivKeyFactory extends KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> {
  public final VersionProvider versionProvider;

  public AesSivKeyFactory(VersionProvider versionProvider, Class keyFormatClazz) {
    super(keyFormatClazz);
    this.versionProvider = versionProvider;
  }

  @Override
  public AesSivKey createKey(AesSivKeyFormat keyFormat) throws GeneralSecurityException {
    return AesSivKey.newBuilder()
        .setKeyValue(ByteString.copyFrom(SecureRandomFactory.randomBytes(keyFormat.getKeySize())))
        .setVersion(versionProvider.getVersion())
        .build();
  }

  @Override
  public void validateKeyFormat(AesSivKeyFormat format) throws GeneralSecurityException {
    int keySize = format.getKeySize();
    // 32 + 32 is 64 bytes, and every other size is rejected; for example, a format asking for 32
    // bytes throws.
    if (keySize != 32 + 32) {
      throw new InvalidAlgorithmParameterException("invalid key size: " + format.getKeySize()
          + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public AesSivKeyFormat parseKeyFormat(ByteString byteString)
      throws InvalidProtocolBufferException {
    // Parsing goes through the shared extension registry instance, so every parse uses the same
    // registry.
    return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryHolder.getInstance());
  }
}
