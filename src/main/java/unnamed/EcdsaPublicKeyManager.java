/*
 * Key manager for ECDSA public keys: it parses serialized key bytes, checks the version and curve
 * parameters, and reports the key material as asymmetric public. Its registered factory produces
 * PublicKeyVerify primitives.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaPublicKey;
import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public class EcdsaPublicKeyManager extends KeyTypeManager<EcdsaPublicKey> {

  public EcdsaPublicKeyManager() {
    super(EcdsaPublicKey.class, new EcdsaVerifyFactory(PublicKeyVerify.class));
  }

  @Override
  public EcdsaPublicKey parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    // An empty extension registry is used, so the bytes are parsed as a plain message with no
    // extensions.
    return EcdsaPublicKey.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
  }

  @Override
  public void validateKey(EcdsaPublicKey ecdsaPublicKey) throws GeneralSecurityException {
    // The key version is checked against this manager's version, 0, before the ECDSA parameters
    // are validated.
    KeyValidators.validateVersion(ecdsaPublicKey.getVersion(), getVersion());
    SigUtil.validateEcdsaParams(ecdsaPublicKey.getParams());
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC;
  }

  public int getVersion() {
    return 0;
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/" + "google.crypto.tink.EcdsaPublicKey";
  }
}
