/*
 * Builds the AES-GCM primitive from a parsed key by passing the key's raw bytes to AesGcmJce; the
 * constructor's class argument goes to the parent factory.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmKey;

import java.security.GeneralSecurityException;

public class AesGcmKeyManager extends KeyTypeManager.PrimitiveFactory<KeyValue, AesGcmKey> {

  public AesGcmKeyManager(Class c) {
    super(c);
  }

  @Override
  public KeyValue getPrimitive(AesGcmKey key) throws GeneralSecurityException {
    return new AesGcmJce(key.getKeyValue().toByteArray());
  }
}
