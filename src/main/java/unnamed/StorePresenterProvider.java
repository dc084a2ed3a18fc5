/*
 * Creates a StorePresenter from a service scope by looking up five dependencies by class and
 * passing them to the constructor. It reports itself as neither available nor lazy, and wrap
 * returns the scope unchanged.
 */
package unnamed;

public final class StorePresenterProvider implements ServiceBinding<StorePresenter> {
    @Override
    public final StorePresenter create(final ServiceScope $this$create) {
        wrap($this$create);

        SchedulerProvider schedulerProvider = $this$create.getInstance(SchedulerProvider.class);

        ViewContract storeSource = $this$create.getInstance(ViewContract.class);

        PurchaseStateProvider forwarder = $this$create.getInstance(PurchaseStateProvider.class);

        AnalyticsInteractor analyticsInteractor = $this$create.getInstance(AnalyticsInteractor.class);

        // Each getInstance call looks up one dependency by class, and all five lookups finish
        // before the presenter is built.
        ScreenNavigator3 r = $this$create.getInstance(ScreenNavigator3.class);

        // The argument order must match the StorePresenter constructor; ScreenNavigator3 comes last.
        return new StorePresenter(
                schedulerProvider,
                storeSource,
                forwarder,
                analyticsInteractor,
                r);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(final ServiceScope $this$wrap) {
        return $this$wrap;
    }

}
