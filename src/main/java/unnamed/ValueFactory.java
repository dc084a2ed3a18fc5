package unnamed;

/**
 * ValueSupplier under the name that some files use.
 */
public interface ValueFactory<R> extends ValueSupplier<R> {
}
