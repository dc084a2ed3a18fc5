/*
 * Turns a flashlight availability flag into an observable of view-state reducers. When the flag is
 * true, the source is the presenter's flashlight observable, and otherwise an empty observable.
 * Either source is passed to e together with the availabilityChanged reducer for that flag.
 */
package unnamed;

public final class FlashlightStateMapper<T, R> implements Function {
    public final Presenter presenter;

    public FlashlightStateMapper(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) {
        // Bridges the untyped Function to the typed overload, and any input that is not a Boolean
        // fails the cast.
        return apply((Boolean) o);
    }

    public final Observable<Function1<ViewState, ViewState>> apply(Boolean isFlashlightAvailable) {
        Observable source;
        Intrinsics.byte_(isFlashlightAvailable, "isFlashlightAvailable");
        if (isFlashlightAvailable.booleanValue()) {
            source = Presenter.getFlashlightObservable(this.presenter);
        } else {
            Observable empty = Observable.empty();
            Intrinsics.try_(empty, "Observable.empty()");
            source = empty;
        }
        return source.e(FlashlightReducers.INSTANCE.availabilityChanged(isFlashlightAvailable.booleanValue()));
    }
}
