/*
 * Holds two shared Coa schemas that are created once at class load: a lite Doa and a full schema
 * loaded by class name.
 */
package unnamed;

public final class ProtoSchemas {
  public static final Coa fullSchema = createFullSchema();
  public static final Coa liteSchema = new Doa();

  public static Coa getFullSchema() {
    return fullSchema;
  }

  public static Coa getLiteSchema() {
    return liteSchema;
  }

  // Loads the full schema reflectively; null when it is not available.
  public static Coa createFullSchema() {
    // Any failure is caught, whether it comes from a missing class, a failing constructor or a
    // failed cast.
    try {
      Class<?> schema = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (Coa) schema.getDeclaredConstructor().newInstance();
    } catch (Exception ignore) {
      return null;
    }
  }

}
