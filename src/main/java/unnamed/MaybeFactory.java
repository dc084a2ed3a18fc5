package unnamed;

public final class MaybeFactory {
    public static final MaybeFactory instance = new MaybeFactory();

    public final <T> bua<T> nullableToMaybe(T t) {
        bua maybe;
        if (t == null) {
            maybe = bua.b();
            jBa.try_(maybe, "Maybe.empty()");
        } else {
            maybe = bua.b(t);
            jBa.try_(maybe, "Maybe.just(t)");
        }

        return maybe;
    }
}
