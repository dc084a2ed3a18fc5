/*
 * Adds nothing to KeyTypeManager: its constructor hands the key proto class and the primitive
 * factories straight up, so the same duplicate check applies.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/**
 * The key managers' base under another of its names; {@link KeyTypeManager} holds the logic, and
 * its nested {@code KeyFactory} and {@code PrimitiveFactory} are reached through this name too.
 */
public abstract class KeyTypeBase<KeyProtoT extends MessageLite> extends KeyTypeManager<KeyProtoT> {
  @SafeVarargs
  public KeyTypeBase(Class<KeyProtoT> clazz, PrimitiveFactory<?, KeyProtoT>... factories) {
    super(clazz, factories);
  }
}
