package unnamed;

/**
 * Function0 under the name that some files use.
 */
public interface ValueFactory<R> extends Function0<R> {
}
