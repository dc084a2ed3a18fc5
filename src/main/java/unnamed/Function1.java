package unnamed;

/**
 * Function of one argument P1 returning R. The files name its call invoke, invoke3 or apply;
 * each implementation defines one of them and the others lead to it.
 */
public interface Function1<P1, R> extends Function1Base<R> {
    default R invoke(P1 p1) {
        return invoke3(p1);
    }

    default R invoke3(P1 p1) {
        return apply(p1);
    }

    default R apply(P1 p1) {
        return invoke(p1);
    }
}
