package unnamed;

/**
 * Function of one argument P1 returning R.
 */
public interface Function1<P1, R> extends Function1Base<R> {
    R invoke(P1 p1);
}
