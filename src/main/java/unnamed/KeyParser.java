/*
 * Process-wide registries in thread-safe static maps: key managers with their newKeyAllowed flag,
 * keyed by type URL, and primitive wrappers, keyed by primitive class. Registration is
 * synchronized, and the first class registered for a key stays; a different class for the same key
 * fails. Lookups route a KeyTemplate or KeyData by type URL to its manager, which parses and
 * validates before creating a key or a primitive. wrap combines a PrimitiveSet through the wrapper
 * of its class.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The registry of key managers, by the type URL of their keys, and of primitive wrappers, by the
 * class of primitive they wrap.
 */
public final class KeyParser {
  /**
   * putIfAbsent keeps the first manager instance; a later registration of the same class doesn't
   * replace it.
   */
  public static final ConcurrentMap<String, KeyTypeManager<?>> keyManagers = new ConcurrentHashMap<>();
  /**
   * Always written together with keyManagers, so every type URL that has a manager also has a
   * flag, which newKeyData unboxes.
   */
  public static final ConcurrentMap<String, Boolean> newKeyAllowed = new ConcurrentHashMap<>();
  public static final ConcurrentMap<Class<?>, PrimitiveWrapper<?>> wrappers = new ConcurrentHashMap<>();

  private KeyParser() {
  }

  /**
   * A type URL stays with the class of manager first registered for it; registering that class
   * again may only widen {@code newKeyAllowed}.
   */
  public static synchronized void registerKeyManager(KeyTypeManager<?> manager, boolean newKeyAllowed)
      throws GeneralSecurityException {
    if (manager == null) {
      throw new IllegalArgumentException("key manager must be non-null.");
    }
    String typeUrl = manager.getKeyType();
    KeyTypeManager<?> existing = keyManagers.get(typeUrl);
    if (existing != null) {
      // The comparison is by manager class, not instance, so a second instance of the same class
      // passes.
      if (!existing.getClass().equals(manager.getClass())) {
        throw new GeneralSecurityException("typeUrl (" + typeUrl + ") is already registered with "
            + existing.getClass().getName() + ", cannot be re-registered with "
            + manager.getClass().getName());
      }
      // The flag can be lowered but not raised: registering false after true is accepted, and true
      // after false throws. On a first registration the flag is simply stored.
      if (newKeyAllowed && !KeyParser.newKeyAllowed.get(typeUrl)) {
        throw new GeneralSecurityException("New keys are already disallowed for key type " + typeUrl);
      }
    }
    keyManagers.putIfAbsent(typeUrl, manager);
    // Runs even when the manager was already present, so registering again with false turns off
    // new keys for that type.
    KeyParser.newKeyAllowed.put(typeUrl, newKeyAllowed);
  }

  /**
   * A primitive class stays with the class of wrapper first registered for it.
   */
  public static synchronized <P> void registerPrimitiveWrapper(PrimitiveWrapper<P> wrapper)
      throws GeneralSecurityException {
    if (wrapper == null) {
      throw new IllegalArgumentException("wrapper must be non-null");
    }
    Class<P> primitiveClass = wrapper.getPrimitiveClass();
    PrimitiveWrapper<?> existing = wrappers.get(primitiveClass);
    if (existing != null && !existing.getClass().equals(wrapper.getClass())) {
      throw new GeneralSecurityException("Primitive wrapper for " + primitiveClass.getName()
          + " is already registered with " + existing.getClass().getName());
    }
    // As with key managers, the first wrapper instance stays, and a wrapper of the same class
    // registered later is ignored.
    wrappers.putIfAbsent(primitiveClass, wrapper);
  }

  public static KeyTypeManager<?> getKeyManager(String typeUrl) throws GeneralSecurityException {
    KeyTypeManager<?> manager = keyManagers.get(typeUrl);
    if (manager == null) {
      throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
    }
    return manager;
  }

  /**
   * Makes a new key from the template with the manager of its type URL.
   */
  public static synchronized KeyData newKeyData(KeyTemplate keyTemplate)
      throws GeneralSecurityException {
    KeyTypeManager<?> manager = getKeyManager(keyTemplate.getTypeUrl());
    // Checked after the manager lookup, so an unknown type URL reports the missing manager rather
    // than the permission.
    if (!newKeyAllowed.get(keyTemplate.getTypeUrl())) {
      throw new GeneralSecurityException("newKey-operation not permitted for key type "
          + keyTemplate.getTypeUrl());
    }
    // The new key's material type comes from the manager, not from the template.
    return KeyData.newBuilder()
        .setTypeUrl(keyTemplate.getTypeUrl())
        .setValue(newKey(manager.keyFactory(), keyTemplate.getValue()))
        .setKeyMaterialType(manager.keyMaterialType())
        .build();
  }

  public static <F extends MessageLite, K> ByteString newKey(
      KeyTypeManager.KeyFactory<F, K> factory, ByteString serializedFormat)
      throws GeneralSecurityException {
    F format;
    try {
      // Template bytes that don't parse become a GeneralSecurityException. validateKeyFormat then
      // rejects formats that parse but break the manager's rules, before any key is created.
      format = factory.parseKeyFormat(serializedFormat);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Unexpected proto", e);
    }
    factory.validateKeyFormat(format);
    return ((MessageLite) factory.createKey(format)).toByteString();
  }

  /**
   * Parses and validates the key, then makes the primitive of the given class from it.
   */
  public static <P> P getPrimitive(KeyData keyData, Class<P> primitiveClass)
      throws GeneralSecurityException {
    return getPrimitive(getKeyManager(keyData.getTypeUrl()), keyData.getValue(), primitiveClass);
  }

  public static <K extends MessageLite, P> P getPrimitive(KeyTypeManager<K> manager,
      ByteString serializedKey, Class<P> primitiveClass) throws GeneralSecurityException {
    K key;
    try {
      // Parse, validate, then build: a primitive is only ever made from a key that passed
      // validateKey.
      key = manager.parseKey(serializedKey);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Failures parsing proto of type "
          + manager.getKeyClass().getName(), e);
    }
    manager.validateKey(key);
    return manager.getPrimitive(key, primitiveClass);
  }

  /**
   * Joins a set of primitives into one through the wrapper registered for their class.
   */
  public static <P> P wrap(PrimitiveSet<P> primitiveSet) throws GeneralSecurityException {
    @SuppressWarnings("unchecked")
    PrimitiveWrapper<P> wrapper =
        (PrimitiveWrapper<P>) wrappers.get(primitiveSet.getPrimitiveClass());
    // A primitive class with no registered wrapper is an error; the set is never returned
    // unwrapped.
    if (wrapper == null) {
      throw new GeneralSecurityException(
          "No wrapper found for " + primitiveSet.getPrimitiveClass().getName());
    }
    return wrapper.wrap(primitiveSet);
  }
}
