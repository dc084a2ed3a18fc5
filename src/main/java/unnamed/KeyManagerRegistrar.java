package unnamed;

import java.security.GeneralSecurityException;

/** Wraps a {@link PrimitiveSet} of {@link CryptoPrimitive}s into a single {@link CryptoPrimitive}. */
public class KeyManagerRegistrar implements PrimitiveWrapper {

  /** Registers an instance of this wrapper with the {@link Registry}. */
  public static void register() throws GeneralSecurityException {
    // Registering more than once is left to the Registry, which may throw a
    // GeneralSecurityException.
    KeyParser.registerPrimitiveWrapper(new KeyManagerRegistrar());
  }

  @Override
  public Object wrap(PrimitiveSet primitives)
      throws GeneralSecurityException {
    return wrapTyped(primitives);
  }

  /**
   * Builds a new wrapper over the given set on each call; no primitives are chosen or checked
   * here.
   */
  public CryptoPrimitive wrapTyped(PrimitiveSet<CryptoPrimitive> primitives)
      throws GeneralSecurityException {
    return new WrappedCryptoPrimitive(primitives);
  }

  @Override
  public Class<CryptoPrimitive> getPrimitiveClass() {
    return CryptoPrimitive.class;
  }
}
