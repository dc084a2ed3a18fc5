/*
 * Ties one key proto class to the factories that turn its keys into primitives, and leaves
 * parsing, validating and naming the key type to subclasses. The constructor indexes the primitive
 * factories by the class each one makes. getPrimitive then picks a factory by the requested class
 * and hands it the key. Creating keys goes through keyFactory, whose KeyFactory validates and
 * parses a key format before createKey uses it; the base version refuses.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Manages one key type (one key proto): parses and validates its keys, makes new ones through its
 * {@link KeyFactory} and turns a key into each primitive that one of its {@link PrimitiveFactory}s
 * makes.
 *
 * @param <KeyProtoT> the key proto
 */
public abstract class KeyTypeManager<KeyProtoT extends MessageLite> {
  /**
   * Makes a primitive of one class from a key.
   */
  public abstract static class PrimitiveFactory<PrimitiveT, KeyT> {
    public final Class<PrimitiveT> clazz;

    public PrimitiveFactory(Class<PrimitiveT> clazz) {
      this.clazz = clazz;
    }

    public final Class<PrimitiveT> getPrimitiveClass() {
      return clazz;
    }

    public abstract PrimitiveT getPrimitive(KeyT key) throws GeneralSecurityException;
  }

  /**
   * Makes new keys from a key format proto.
   */
  public abstract static class KeyFactory<KeyFormatProtoT extends MessageLite, KeyT> {
    public final Class<KeyFormatProtoT> clazz;

    public KeyFactory(Class<KeyFormatProtoT> clazz) {
      this.clazz = clazz;
    }

    public abstract void validateKeyFormat(KeyFormatProtoT keyFormat) throws GeneralSecurityException;

    public abstract KeyFormatProtoT parseKeyFormat(ByteString byteString)
        throws InvalidProtocolBufferException;

    public abstract KeyT createKey(KeyFormatProtoT keyFormat) throws GeneralSecurityException;
  }

  public final Class<KeyProtoT> clazz;
  /**
   * Keyed by each factory's primitive class; unmodifiable, and iterated in the order the factories
   * were passed in.
   */
  public final Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> factories;

  @SafeVarargs
  public KeyTypeManager(Class<KeyProtoT> clazz, PrimitiveFactory<?, KeyProtoT>... factories) {
    this.clazz = clazz;
    Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> map = new LinkedHashMap<>();
    for (PrimitiveFactory<?, KeyProtoT> factory : factories) {
      // Two factories for one class would make the lookup ambiguous, so the second one is rejected
      // rather than silently replacing the first; for example, two factories that both make
      // KeyValue throw here.
      if (map.containsKey(factory.getPrimitiveClass())) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive "
                + factory.getPrimitiveClass().getCanonicalName());
      }
      map.put(factory.getPrimitiveClass(), factory);
    }
    this.factories = Collections.unmodifiableMap(map);
  }

  public final Class<KeyProtoT> getKeyClass() {
    return clazz;
  }

  /**
   * The type URL that key data and key templates name this key type with.
   */
  public abstract String getKeyType();

  public abstract int getVersion();

  public abstract KeyData.KeyMaterialType keyMaterialType();

  public abstract KeyProtoT parseKey(ByteString byteString) throws InvalidProtocolBufferException;

  public abstract void validateKey(KeyProtoT keyProto) throws GeneralSecurityException;

  /**
   * Makes the primitive of class {@code primitiveClass} from a validated key.
   */
  public final <P> P getPrimitive(KeyProtoT key, Class<P> primitiveClass)
      throws GeneralSecurityException {
    // The cast is unchecked but holds because the constructor stores every entry under the class
    // that its own factory returns from getPrimitiveClass.
    @SuppressWarnings("unchecked")
    PrimitiveFactory<P, KeyProtoT> factory =
        (PrimitiveFactory<P, KeyProtoT>) factories.get(primitiveClass);
    // The lookup matches the exact class only, so asking for a supertype or subtype of a
    // registered class lands here, as an IllegalArgumentException rather than a
    // GeneralSecurityException. The key is not validated here; callers run validateKey first.
    if (factory == null) {
      throw new IllegalArgumentException(
          "Requested primitive class " + primitiveClass.getCanonicalName() + " not supported.");
    }
    return factory.getPrimitive(key);
  }

  /**
   * Key types that make no keys of their own keep this default.
   */
  public KeyFactory<?, KeyProtoT> keyFactory() {
    throw new UnsupportedOperationException("Creating keys is not supported.");
  }
}
