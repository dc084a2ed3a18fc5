/*
 * Sets AnalyticsManager's appComponent field to the SchedulerProvider looked up in the given
 * scope.
 */
package unnamed;

/**
 * AnalyticsManager's member injector: its schedulers come from the scope.
 */
public final class AnalyticsInjector implements VNa<AnalyticsManager> {
    @Override
    public void do__2(AnalyticsManager instance, WNa scope) {
        instance.appComponent = scope.do__2(SchedulerProvider.class);
    }
}
