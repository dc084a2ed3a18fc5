/*
 * Wraps a fixed object as a ValueSource; get ignores its context and returns that object after
 * passing it to ValueGuard.verify.
 */
package unnamed;

public final class ConstantSupplier implements ValueSource {
  public final Object value;

  public ConstantSupplier(Object value) {
    this.value = value;
  }

  public static ValueSource of(Object value) {
    return new ConstantSupplier(value);
  }

  @Override
  public final Object get(SourceContext context) {
    Object value = this.value;
    ValueGuard.verify(value);
    return value;
  }
}
