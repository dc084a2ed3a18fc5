/*
 * Maps a premium flag to a screen state: true gives Loading, false gives Empty.
 */
package unnamed;

public final class PremiumStatusMapper<T, R> implements Function4 {

    public static final PremiumStatusMapper INSTANCE = new PremiumStatusMapper<>();

    @Override
    public Object apply(Object o) {
        // The untyped apply casts its argument to Boolean, so any other input type throws
        // ClassCastException.
        return apply((Boolean) o);
    }

    public final StateHolder.State apply(Boolean isPremium) {
        Intrinsics.checkNotNullParameter(isPremium, "isPremium");

        return isPremium ? StateHolder.State.Loading.INSTANCE : StateHolder.State.Empty.INSTANCE;
    }
}
