/*
 * Registers and validates AES-GCM keys. Each key must carry version 0 and a key size that
 * KeyValidators accepts. Keys are parsed from serialized protobuf bytes with an empty extension
 * registry. New keys come from an AesGcmKeyFactory bound to this manager.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Key manager for {@link AesGcmKey} keys.
 */
public class AesGcmKeyManager2 extends KeyManager<AesGcmKey> {
  /**
   * Keys with a version newer than this value are rejected by validateKey.
   */
  public int getVersion() {
    return 0;
  }

  public AesGcmKeyManager2() {
    super(AesGcmKey.class, new AesGcmKeyManager(KeyValue.class));
  }

  /**
   * Registers a new instance of {@link AesGcmKeyManager2} with the {@link KeyParser}.
   */
  public static void registerPair(boolean newKeyAllowed) throws GeneralSecurityException {
    // newKeyAllowed is passed to KeyParser unchanged and decides whether this manager may be used
    // to generate new keys.
    KeyParser.registerKeyManager(new AesGcmKeyManager2(), newKeyAllowed);
  }

  @Override
  public void validateKey(AesGcmKey key) throws GeneralSecurityException {
    KeyValidators.validateVersion(key.getVersion(), getVersion());
    // Only the byte length of the key value is checked here, not its contents.
    KeyValidators.validateKeySize(key.getKeyValue().size());
  }

  @Override
  public AesGcmKey parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    return AesGcmKey.parseFrom(byteString, ExtensionRegistryHolder.getEmptyRegistry());
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesGcmKey";
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public KeyFactory<AesGcmKeyFormat, AesGcmKey> keyFactory() {
    return new AesGcmKeyFactory(this, AesGcmKeyFormat.class);
  }
}
