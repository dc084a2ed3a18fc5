/*
 * Subclass of KeyTypeManager that adds nothing. Its constructor passes the key proto class and the
 * primitive factories straight to the superclass.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/**
 * The key managers' base under its other name; {@link KeyTypeManager} holds the logic, and its
 * nested {@code KeyFactory} and {@code PrimitiveFactory} are reached through this name too.
 */
public abstract class KeyManager<KeyProtoT extends MessageLite> extends KeyTypeManager<KeyProtoT> {
  @SafeVarargs
  public KeyManager(Class<KeyProtoT> clazz, PrimitiveFactory<?, KeyProtoT>... factories) {
    super(clazz, factories);
  }
}
