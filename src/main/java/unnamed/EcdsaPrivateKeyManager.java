/*
 * Manages ECDSA private keys. It gives the key type URL, marks key material as asymmetric private,
 * parses serialized keys, and checks a key by its version against getVersion and by the parameters
 * held in its embedded public key. New keys come from the EcdsaKeyFactory returned by keyFactory,
 * which receives this manager, and registerKeyManager registers this manager paired with a
 * public-key manager.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaKeyFormat;
import com.google.crypto.tink.proto.EcdsaPrivateKey;
import com.google.crypto.tink.proto.EcdsaPublicKey;
import com.google.crypto.tink.proto.KeyData;

import java.security.GeneralSecurityException;

/**
 * This key manager generates new {@code EcdsaPrivateKey} keys.
 */
public class EcdsaPrivateKeyManager extends AsymmetricKeyTemplate<EcdsaPrivateKey, EcdsaPublicKey> {
  public EcdsaPrivateKeyManager() {
    super(
        EcdsaPrivateKey.class,
        EcdsaPublicKey.class,
        new KeyPrimitiveProvider(KeyMarker.class));
  }

  /** Registers an EcdsaPrivateKeyManager together with an EcdsaPublicKeyManager. */
  @SuppressWarnings("deprecation")
  public static void registerKeyManager(boolean withFixedPublicKey) throws GeneralSecurityException {
    // The withFixedPublicKey flag is passed unchanged to KeyParser.registerPair.
    KeyParser.registerPair(new EcdsaPrivateKeyManager(), new EcdsaPublicKeyManager(), withFixedPublicKey);
  }

  @Override
  @SuppressWarnings("deprecation")
  public KeyTypeBase.KeyFactory<EcdsaKeyFormat, EcdsaPrivateKey> keyFactory() {
    // A new factory is built on each call.
    return new EcdsaKeyFactory(this, EcdsaKeyFormat.class);
  }

  public int getVersion() {
    // validateKey checks each key's version against this value.
    return 0;
  }

  @Override
  public KeyData.KeyMaterialType getKeyMaterialType() {
    return KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE;
  }

  @Override
  public void validateKey(EcdsaPrivateKey key) throws GeneralSecurityException  {
    KeyValidator.validateVersion(key.getVersion(), getVersion());
    // The parameters are read from the nested public key, not from the private key itself.
    EcdsaParamsValidator.validateParams(key.getPublicKey().getParams());
  }

  @Override
  public EcdsaPrivateKey parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    return EcdsaPrivateKey.parseFrom(byteString, ExtensionRegistry.getRegistry());
  }

  @Override
  public String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey";
  }
}
