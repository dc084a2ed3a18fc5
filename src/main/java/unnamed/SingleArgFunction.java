package unnamed;

/**
 * Function1 under the name that some files use.
 */
public interface SingleArgFunction<P1, R> extends Function1<P1, R> {
}
