/*
 * Maps each grouped stream of load-state actions to a stream of state-transforming functions by
 * delegating to NeuralSearchInteractor. The untyped apply overload casts its argument, so any
 * input that is not a GroupedObservable throws ClassCastException.
 */
package unnamed;

public final class GroupMapper<T, R> implements ThrowingFunction {
    public final NeuralSearchInteractor mapper;

    @Override
    public Object apply(Object o) {
        return apply((GroupedObservable) o);
    }

    public final Observable<Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>> apply(GroupedObservable<ImagesLoadState.Action, ImagesLoadState.Action> groupedObservable) {
        Intrinsics.checkNotNullParameter(groupedObservable, "groupedObservable");
        return NeuralSearchInteractor.access$applyActions(mapper, groupedObservable);
    }

    public GroupMapper(NeuralSearchInteractor mapper) {
        this.mapper = mapper;
    }
}
