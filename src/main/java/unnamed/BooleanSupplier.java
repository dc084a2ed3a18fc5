package unnamed;

/**
 * A callable returning a value.
 *
 * @param <R> the result type
 */
public interface BooleanSupplier<R> extends Function1Base<R> {

    /**
     * Computes a value.
     *
     * @return a value
     */
    R getValue();
}
