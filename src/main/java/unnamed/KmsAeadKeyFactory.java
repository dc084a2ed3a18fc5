/*
 * Builds a KeyValue from a KmsAeadKey by taking the key URI from its params and asking the client
 * registered for that URI for the key.
 */
package unnamed;

import com.google.crypto.tink.proto.KmsAeadKey;

import java.security.GeneralSecurityException;

public class KmsAeadKeyFactory extends KeyManager.PrimitiveFactory<KeyValue, KmsAeadKey> {
  public KmsAeadKeyFactory(Class keyProtoClass) {
    super(keyProtoClass);
  }

  @Override
  public KeyValue getPrimitive(KmsAeadKey key) throws GeneralSecurityException {
    String keyUri = key.getParams().getKeyUri();
    // The same URI both selects the client and names the key fetched through it.
    return KmsClientRegistry.getClient(keyUri).getKey(keyUri);
  }
}
