/*
 * Creates and checks AES-EAX keys from a key format. createKey fills a new key with random bytes
 * of the format's key size, copies the format's parameters and stamps the version from the
 * supplied provider. validateKeyFormat checks the key size through KeyValidators and accepts only
 * 12- or 16-byte IVs, and parseKeyFormat decodes a serialized format.
 */
package unnamed;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key factory generates AesEaxKeys. */
public class AesEaxKeyFactory extends KeyTypeBase.KeyFactory<AesEaxKeyFormat, AesEaxKey> {
  public AesEaxKeyFactory(VersionProvider primitive, Class<AesEaxKeyFormat> formatClass) {
    super(formatClass);
    this.keyVersionSource = primitive;
  }

  @Override
  public AesEaxKey createKey(AesEaxKeyFormat format) throws GeneralSecurityException {
    return AesEaxKey.newBuilder()
        .setKeyValue(ByteString.copyFrom(SecureRandomFactory.randomBytes(format.getKeySize())))
        .setParams(format.getParams())
        .setVersion(keyVersionSource.getVersion())
        .build();
  }

  @Override
  public void validateKeyFormat(AesEaxKeyFormat format) throws GeneralSecurityException {
    KeyValidators.validateKeySize(format.getKeySize());
    // For example, an IV size of 12 or 16 passes, while 8 or 24 throws GeneralSecurityException.
    if (format.getParams().getIvSize() != 12 && format.getParams().getIvSize() != 16) {
      throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
    }
  }

  @Override
  public AesEaxKeyFormat parseKeyFormat(ByteString byteString)
      throws InvalidProtocolBufferException {
    return AesEaxKeyFormat.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
  }

  /**
   * Set once in the constructor and read on each createKey call.
   */
  public final VersionProvider keyVersionSource;
}
