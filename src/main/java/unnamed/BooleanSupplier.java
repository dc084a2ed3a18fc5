package unnamed;

/**
 * A callable returning a value (its getValue, from Function0).
 *
 * @param <R> the result type
 */
public interface BooleanSupplier<R> extends Function0<R> {
}
