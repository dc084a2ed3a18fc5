/*
 * Primitive wrapper that, once registered with KeyParser, wraps a PrimitiveSet in a Primitive that
 * only holds the set. Each register call adds a new instance, and getPrimitiveClass reports the
 * plain Primitive type it handles.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class PrimitiveKeyManager implements PrimitiveWrapper<Primitive> {
  public static final Logger LOGGER = Logger.getLogger(PrimitiveKeyManager.class.getName());

  private static class WrappedPrimitive implements Primitive {
    public final PrimitiveSet<Primitive> primitiveSet;

    public WrappedPrimitive(final PrimitiveSet<Primitive> primitiveSet) {
      this.primitiveSet = primitiveSet;
    }
  }

  /**
   * Registers this wrapper.
   */
  public static void register() throws GeneralSecurityException {
    KeyParser.registerPrimitiveWrapper(new PrimitiveKeyManager());
  }

  @Override
  public Primitive wrap(PrimitiveSet<Primitive> keysetHandle) {
    return new WrappedPrimitive(keysetHandle);
  }

  @Override
  public Class<Primitive> getPrimitiveClass() {
    return Primitive.class;
  }
}
