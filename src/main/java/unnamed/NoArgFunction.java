package unnamed;

/**
 * ValueSupplier under the name that some files use.
 */
public interface NoArgFunction<R> extends ValueSupplier<R> {
}
