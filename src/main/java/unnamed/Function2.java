/*
 * Typed two-argument function; invoke combines P1 and P2 into R.
 */
package unnamed;

/**
 * Function of two arguments P1 and P2 returning R.
 */
public interface Function2<P1, P2, R> extends Function1Base<R> {
    R invoke(P1 p1, P2 p2);
}
