package unnamed;

import java.security.GeneralSecurityException;

/**
 * Wraps a primitive group in a KeyMarkerWrapper, which only holds the group.
 */
public class KeyMarkerRegistrar implements PrimitiveWrapper<KeyMarker> {
  /**
   * Each call registers a new instance; anything thrown by KeyParser.registerKeyManager
   * propagates.
   */
  public static void registerKeyMarkerKeyManager() throws GeneralSecurityException {
    KeyParser.registerKeyManager(new KeyMarkerRegistrar());
  }
  private static class KeyMarkerWrapper implements KeyMarker {
    public final PrimitiveGroup<KeyMarker> wrapped;
    public KeyMarkerWrapper(final PrimitiveGroup<KeyMarker> wrapped) {
      this.wrapped = wrapped;
    }

  }
    @Override
    public KeyMarker wrap(PrimitiveGroup<KeyMarker> primitives) {
        return new KeyMarkerWrapper(primitives);
    }

    @Override
    public Class<KeyMarker> getPrimitiveClass() {
        return KeyMarker.class;
    }
}
