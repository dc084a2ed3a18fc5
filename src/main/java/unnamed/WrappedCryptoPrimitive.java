/*
 * A holder: the constructor stores the set in a final field, and the class defines no methods of
 * its own.
 */
package unnamed;

/**
 * The {@link CryptoPrimitive} that {@link KeyManagerRegistrar} makes of a set of them: it holds the
 * set and adds no behaviour of its own.
 */
public final class WrappedCryptoPrimitive implements CryptoPrimitive {
  public final PrimitiveSet<CryptoPrimitive> primitives;

  public WrappedCryptoPrimitive(PrimitiveSet<CryptoPrimitive> primitives) {
    this.primitives = primitives;
  }
}
