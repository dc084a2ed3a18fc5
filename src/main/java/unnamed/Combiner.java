/*
 * The defaults form a ring, invoke to combine to apply to fold and back to invoke, so a call to
 * any of them travels round until it reaches the overridden one.
 */
package unnamed;

/**
 * Function of two arguments P1 and P2 returning R. The files name its call invoke, combine,
 * apply or fold; each implementation defines one of them and the others lead to it.
 */
public interface Combiner<P1, P2, R> extends Function1Base<R> {
    default R invoke(P1 p1, P2 p2) {
        return combine(p1, p2);
    }

    default R combine(P1 p1, P2 p2) {
        return apply(p1, p2);
    }

    default R apply(P1 p1, P2 p2) {
        return fold(p1, p2);
    }

    default R fold(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
