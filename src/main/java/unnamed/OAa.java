/*
 * Implementing do__3 alone is enough: Function1 callers reach it through the default invoke.
 */
package unnamed;

/**
 * Function of one argument P1 returning R, under the name that some files use; do__3 is its
 * invoke.
 */
public interface OAa<P1, R> extends Function1<P1, R> {
    R do__3(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return do__3(p1);
    }
}
