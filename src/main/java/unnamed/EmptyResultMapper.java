/*
 * Maps a failed image check to an empty stream of state reducers, so a failure changes no view
 * state. A single shared INSTANCE is created when the class loads.
 */
package unnamed;

public final class EmptyResultMapper<T, R> implements ThrowingFunction {
    static {
        INSTANCE = new EmptyResultMapper();
    }

    @Override
    public Object apply(Object o) {
        // Any other input type makes this cast throw ClassCastException.
        return apply((CheckImageInteractor.CheckResult.Failure) o);
    }

    public final Observable<Function1<BucketsViewState, BucketsViewState>> apply(CheckImageInteractor.CheckResult.Failure it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Observable.empty();
    }

    public static final EmptyResultMapper INSTANCE;
}
