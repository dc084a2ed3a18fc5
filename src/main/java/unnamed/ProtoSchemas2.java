/*
 * Holds two schema instances, both created once when the class loads: the full one is loaded by
 * reflection and the lite one is built directly.
 */
package unnamed;

public final class ProtoSchemas2 {
    public static final DataStore2 fullSchema = loadFullSchema();
    public static final DataStore2 liteSchema = new MapFieldSchemaImpl();

    public static DataStore2 getFullSchema() {
        return fullSchema;
    }

    public static DataStore2 getLiteSchema() {
        return liteSchema;
    }

    // Returns null when the full schema class is not on the classpath.
    public static DataStore2 loadFullSchema() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            // Any exception from looking up the class or running its no-argument constructor lands
            // in the catch, so getFullSchema can return null.
            return (DataStore2) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
