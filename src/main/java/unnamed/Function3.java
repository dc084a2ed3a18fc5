/*
 * Typed three-argument function; invoke maps P1, P2 and P3 to R.
 */
package unnamed;

/**
 * Function of three arguments P1, P2 and P3 returning R.
 */
public interface Function3<P1, P2, P3, R> extends Function1Base<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
