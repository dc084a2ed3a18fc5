/*
 * Builds Ed25519 private key protos from a key format. Formats are parsed with an empty extension
 * registry and accepted without checks. Each created key gets a fresh key pair, and its public
 * half is embedded in the private key proto. Both protos take their version from the supplied
 * VersionProvider.
 */
package unnamed;

import com.google.crypto.tink.proto.Ed25519KeyFormat;
import com.google.crypto.tink.proto.Ed25519PrivateKey;
import com.google.crypto.tink.proto.Ed25519PublicKey;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key factory generates new {@code Ed25519PrivateKey} keys. */
public class Ed25519KeyFormatFactory extends KeyManager.KeyFactory<Ed25519KeyFormat, Ed25519PrivateKey> {
  public Ed25519KeyFormatFactory(
      VersionProvider keyTypeInfo, Class<Ed25519KeyFormat> clazz) {
    super(clazz);
    this.keyTypeInfo = keyTypeInfo;
  }

  public final VersionProvider keyTypeInfo;

  // Every key format is accepted.
  @Override
  public void validateKeyFormat(Ed25519KeyFormat format) throws GeneralSecurityException {}

  @Override
  public Ed25519KeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
    return Ed25519KeyFormat.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
  }

  @Override
  public Ed25519PrivateKey createKey(Ed25519KeyFormat keyFormat) throws GeneralSecurityException {
    Ed25519Keys.KeyPair keyPair = ((Ed25519Keys.KeyPair) null).generateKeyPair();
    // The public key proto is built first so it can be nested inside the private key. Both use the
    // same version value.
    Ed25519PublicKey publicKey =
        Ed25519PublicKey.newBuilder()
            .setVersion(keyTypeInfo.getVersion())
            .setKeyValue(ByteString.copyFrom(keyPair.getPublicKey()))
            .build();
    return Ed25519PrivateKey.newBuilder()
        .setVersion(keyTypeInfo.getVersion())
        .setKeyValue(ByteString.copyFrom(keyPair.getPrivateKey()))
        .setPublicKey(publicKey)
        .build();
  }
}
