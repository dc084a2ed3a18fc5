/*
 * Builds ChaCha20-Poly1305 primitives from Tink key protos: the raw key bytes are copied out of
 * the key proto and handed to a ChaCha20Poly1305Primitive, returned as the KeyValue primitive
 * type.
 */
package unnamed;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;

import java.security.GeneralSecurityException;

public class ChaCha20Poly1305PrimitiveFactory
  extends KeyTypeManager.PrimitiveFactory<KeyValue, ChaCha20Poly1305Key> {
  public ChaCha20Poly1305PrimitiveFactory(Class adapter) {
    super(adapter);
  }

  @Override
  public KeyValue getPrimitive(ChaCha20Poly1305Key androidKeys) throws GeneralSecurityException {
    return new ChaCha20Poly1305Primitive(androidKeys.getKeyValue().toByteArray());
  }
}
