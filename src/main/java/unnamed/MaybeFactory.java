/*
 * Wraps a possibly null value in an RxJava Maybe: null gives an empty Maybe that completes without
 * a value, and any other value gives a Maybe that emits it.
 */
package unnamed;

public final class MaybeFactory {
    public static final MaybeFactory instance = new MaybeFactory();

    public final <T> Maybe<T> nullableToMaybe(T t) {
        Maybe maybe;
        if (t == null) {
            maybe = Maybe.empty();
            jBa.try_(maybe, "Maybe.empty()");
        } else {
            maybe = Maybe.just(t);
            jBa.try_(maybe, "Maybe.just(t)");
        }

        return maybe;
    }
}
