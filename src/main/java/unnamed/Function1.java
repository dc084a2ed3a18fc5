package unnamed;

/**
 * Function of one argument P1 returning R. Some callers and implementations name the call
 * invoke3; each implementation defines one of the two.
 */
public interface Function1<P1, R> extends Function1Base<R> {
    default R invoke(P1 p1) {
        return invoke3(p1);
    }

    default R invoke3(P1 p1) {
        return invoke(p1);
    }
}
