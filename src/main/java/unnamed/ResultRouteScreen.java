/*
 * Registers the bindings for a screen: CameraPresenter by class, the given side params as a fixed
 * instance, and the started-for-result flag wrapped in a ValueWrapper.
 */
package unnamed;

public final class ResultRouteScreen extends ObserverRegistry {
    public final BusinessCardSideParams params;
    public final boolean startedForResult;

    public ResultRouteScreen(BusinessCardSideParams params, boolean startedForResult) {
        super();
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        this.startedForResult = startedForResult;
        createObserver(CameraPresenter.class);
        createObserver(BusinessCardSideParams.class).toInstance(this.params);
        ObserverBinding entry = createObserver(ValueWrapper.class);
        // The name tells this ValueWrapper entry apart from any other ValueWrapper registration.
        entry.withName("started_for_result");
        entry.toInstance(new ValueWrapper(Boolean.valueOf(this.startedForResult)));
    }
}
