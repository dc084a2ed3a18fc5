package unnamed;

/**
 * A callable returning a value (its getValue, from ValueSupplier).
 *
 * @param <R> the result type
 */
public interface BooleanSupplier<R> extends ValueSupplier<R> {
}
