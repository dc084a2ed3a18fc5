/*
 * Builds KMS AEAD key protos from key format protos, stamping each new key with a version from the
 * supplied provider.
 */
package unnamed;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public class KmsAeadKeyFactory2 extends KeyTypeBase.KeyFactory<KmsAeadKeyFormat,KmsAeadKey> {
  public final VersionProvider versionProvider;

  /**
   * @param versionProvider from where to get the library version when a key is created.
   */
  public KmsAeadKeyFactory2(VersionProvider versionProvider, Class keyClass) {
    super(keyClass);
    this.versionProvider = versionProvider;
  }

  @Override
  public void validateKeyFormat(KmsAeadKeyFormat keyFormat) throws GeneralSecurityException {}

  @Override
  public KmsAeadKeyFormat parseKeyFormat(ByteString byteString)
      throws InvalidProtocolBufferException {
    // Parses with no extensions registered; malformed bytes throw InvalidProtocolBufferException.
    return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public KmsAeadKey createKey(KmsAeadKeyFormat format) throws GeneralSecurityException {
    // The whole format becomes the key's params, and the version is read from the provider on
    // every call, so each key gets whatever version the provider reports at that moment.
    return KmsAeadKey.newBuilder()
        .setParams(format)
        .setVersion(versionProvider.getVersion())
        .build();
  }
}
