package unnamed;

/** Registers the analytics bindings. */
public final class AnalyticsConfigurator extends ObserverRegistry {
    public AnalyticsConfigurator(Class<? extends BranchAnalyticsConfigurator> branchAnalyticsConfiguratorClass) {
        super();
        // The class argument is checked for null before any binding is made.
        Intrinsics.checkNotNullParameter(branchAnalyticsConfiguratorClass, "branchAnalyticsConfiguratorClass");
        // The branch configurator binding uses the class passed in, so callers choose its
        // implementation.
        this.createObserver(BranchAnalyticsConfigurator.class).withListener(branchAnalyticsConfiguratorClass).bind();
        this
             .createObserver(BooleanListener.class)
             .withListener(AnalyticsToggleListener.class)
             .bind();
        // These two observers are bound as single instances with no listener class: the listener
        // holder and the analytics tracker (one tracker for the app).
        this.createObserver(BucketPicker.class).bindSingle();
        this.createObserver(AnalyticsTracker.class).bindSingle();
    }
}
