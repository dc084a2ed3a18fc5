/*
 * Sets a TrackedComponent's two fields to what the given WNa returns for their classes.
 */
package unnamed;

public final class TrackedComponentInjector implements VNa<TrackedComponent> {

    @Override
    public void do__2(TrackedComponent instance, WNa na) {
        instance.analyticsInteractor = na.do__2(AnalyticsInteractor.class);
        instance.preferences = na.do__2(AppPreferences.class);
    }
}
