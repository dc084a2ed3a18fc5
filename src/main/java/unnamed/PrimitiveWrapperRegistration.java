/*
 * Registers with KeyParser a wrapper that turns a set of KeyPrimitive instances into a single
 * KeyPrimitive holding that set. register hands KeyParser a new instance of this class each time
 * it is called.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class PrimitiveWrapperRegistration implements PrimitiveWrapper<KeyPrimitive> {
  public static final Logger logger =
      Logger.getLogger(PrimitiveWrapperRegistration.class.getName());

  public static void register() throws GeneralSecurityException {
    KeyParser.registerPrimitiveWrapper(new PrimitiveWrapperRegistration());
  }

  private static class WrappedPrimitive implements KeyPrimitive {
    public PrimitiveSet<KeyPrimitive> primitiveSet;

    public WrappedPrimitive(PrimitiveSet<KeyPrimitive> primitiveSet) {
      this.primitiveSet = primitiveSet;
    }
  }

  @Override
  public KeyPrimitive wrap(PrimitiveSet<KeyPrimitive> primitiveSet) {
    // Keeps the set as given; no primitive is chosen or combined here.
    return new WrappedPrimitive(primitiveSet);
  }

  @Override
  public Class<KeyPrimitive> getPrimitiveClass() {
    return KeyPrimitive.class;
  }
}
