/*
 * Builds a wia primitive from an AesCmacKey by passing the key value, converted by f(), and the
 * key's configured tag size to Dka.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacKey;

import java.security.GeneralSecurityException;

/**
 * This creates a {@code wia} for an {@code AesCmacKey}.
 */
public class AesCmacPrimitiveFactory extends pia.b<wia, AesCmacKey> {
  public AesCmacPrimitiveFactory(Class keyClazz) {
    super(keyClazz);
  }

  @Override
  public wia a(AesCmacKey key)
      throws GeneralSecurityException {
    return new Dka(key.getKeyValue().f(), key.getParams().getTagSize());
  }
}
