/*
 * Builds a SalesforceSignInPresenter from four dependencies resolved from the WNa scope by class,
 * in constructor order. do__3 and if__2 return false and if__3 returns the scope unchanged. The
 * auth dependency is looked up as DialogSource; matching is by class, not by local name.
 */
package unnamed;

public final class SalesforceSignInPresenterFactory implements RNa<SalesforceSignInPresenter> {

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public SalesforceSignInPresenter do__2(WNa scope) {
        if__3(scope);
        final DialogSource salesforceAuthInteractor = scope.do__2(DialogSource.class);
        final SchedulerProvider schedulerProvider = scope.do__2(SchedulerProvider.class);
        final ScreenNavigator3 router = scope.do__2(ScreenNavigator3.class);
        final AnalyticsInteractor analyticsInteractor = scope.do__2(AnalyticsInteractor.class);

        return new SalesforceSignInPresenter(salesforceAuthInteractor, schedulerProvider, router, analyticsInteractor);
    }
}
