package unnamed;

/**
 * Function1 under the name that some files use.
 */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
