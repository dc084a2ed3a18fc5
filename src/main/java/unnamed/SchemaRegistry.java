package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry of message schemas. As a schema is requested for the first time, the
 * {@link SchemaFactory} is queried for a schema instance. The schemas are then cached and reused
 * for future requests.
 */
public final class SchemaRegistry {

  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  /** Returns the instance of this singleton. */
  public static SchemaRegistry getInstance() {
    return INSTANCE;
  }

  // Schema cache.
  public final ConcurrentMap<Class<?>, MessageSchemaBase<?>> schemas =
      new ConcurrentHashMap<Class<?>, MessageSchemaBase<?>>();

  public final SchemaFactory schemaFactory;

  public SchemaRegistry() {
    schemaFactory = new ReflectionSchemaFactory();
  }

  /**
   * Returns the cached schema for the class and builds one only on the first request. Two threads
   * may each build a schema, but both get back the one stored first.
   */
  public <T> MessageSchemaBase<T> getSchema(final Class<T> messageType) {
    NullChecks.checkNotNullWithMessage(messageType, "messageType");
    MessageSchemaBase<T> schema =
        (MessageSchemaBase<T>) this.schemas.get(messageType);
    if (schema != null) {
      return schema;
    }
    schema = (MessageSchemaBase<T>) this.schemaFactory.newSchemaForRawMessageInfo(messageType);
    // Another thread may have registered a schema in the meantime; prefer that one.
    MessageSchemaBase<T> previous = (MessageSchemaBase<T>) putSchemaIfAbsent(messageType, schema);
    if (previous != null) {
      schema = previous;
    }
    return schema;
  }

  public <T> void writeTo(final T message,
                          final CodedReader reader,
                          final ExtensionRegistryHolder extensionRegistry) throws IOException {
      getSchemaFor(message).writeTo(message, reader, extensionRegistry);
  }

  /** Gets the schema for the given message. */
  public <T> MessageSchemaBase<T> getSchemaFor(final T message) {
    // Keys on the runtime class, so a subclass instance gets the subclass's schema rather than the
    // static type's.
    return (MessageSchemaBase<T>) getSchema((Class<T>)
        message.getClass());
  }

  /**
   * Registers a schema to be associated with the given class unless one is already registered.
   * Returns the previously registered schema, or null if there was none.
   */
  public MessageSchemaBase<?> putSchemaIfAbsent(Class<?> messageType,
                                                              MessageSchemaBase<?> schema) {
    NullChecks.checkNotNullWithMessage(messageType, "messageType");
    NullChecks.checkNotNullWithMessage(schema, "schema");
    // putIfAbsent never replaces an existing entry, so the first schema registered for a class
    // stays for the registry's lifetime.
    return this.schemas.putIfAbsent(messageType, schema);
  }
}
