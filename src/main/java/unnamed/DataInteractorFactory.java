/*
 * Builds a DataInteractor by looking up its four dependencies in the given WNa scope by class and
 * passing them to the constructor in that order. do__3 and if__2 both return false, and if__3
 * hands the scope back unchanged, so do__2 resolves straight from the scope it receives.
 */
package unnamed;

public final class DataInteractorFactory implements RNa<DataInteractor> {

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
    public DataInteractor do__2(WNa scope) {
        if__3(scope);
        final DataRepository dataRepository = scope.do__2(DataRepository.class);
        final DataCache dataCache = scope.do__2(DataCache.class);
        final SchedulerProvider schedulerProvider = scope.do__2(SchedulerProvider.class);
        final AnalyticsInteractor analyticsInteractor = scope.do__2(AnalyticsInteractor.class);

        return new DataInteractor(dataRepository, dataCache, schedulerProvider, analyticsInteractor);
    }
}
