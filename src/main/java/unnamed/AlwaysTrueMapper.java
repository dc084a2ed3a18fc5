/*
 * Mapper that accepts any non-null Credentials and yields true. Because apply casts its argument,
 * a non-Credentials value throws ClassCastException.
 */
package unnamed;

public final class AlwaysTrueMapper<T, R> implements ThrowingFunction<T, R> {
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();

    @Override
    public Object apply(Object o) {
        return accept((Credentials) o);
    }

    public final boolean accept(Credentials it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }
}
