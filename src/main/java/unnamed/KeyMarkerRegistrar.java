/*
 * Primitive wrapper for KeyMarker: the static method registers an instance with KeyParser, wrap
 * packs a primitive set into a KeyMarkerWrapper, and getPrimitiveClass reports KeyMarker as the
 * type it handles.
 */
package unnamed;

import java.security.GeneralSecurityException;

public class KeyMarkerRegistrar implements PrimitiveWrapper<KeyMarker> {
  /**
   * Each call registers a new instance; anything thrown by KeyParser.registerPrimitiveWrapper
   * propagates.
   */
  public static void registerKeyMarkerKeyManager() throws GeneralSecurityException {
    KeyParser.registerPrimitiveWrapper(new KeyMarkerRegistrar());
  }
  /**
   * Holds the primitive set it was built from and adds no behaviour of its own.
   */
  private static class KeyMarkerWrapper implements KeyMarker {
    public final PrimitiveSet<KeyMarker> wrapped;
    public KeyMarkerWrapper(final PrimitiveSet<KeyMarker> wrapped) {
      this.wrapped = wrapped;
    }

  }
    @Override
    public KeyMarker wrap(PrimitiveSet<KeyMarker> primitives) {
        return new KeyMarkerWrapper(primitives);
    }

    @Override
    public Class<KeyMarker> getPrimitiveClass() {
        return KeyMarker.class;
    }
}
