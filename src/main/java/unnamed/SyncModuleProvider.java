/*
 * Provider that builds a SyncRepository from eleven dependencies looked up by type in the given
 * scope. No injector runs afterwards, and if__3 hands back the scope unchanged.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.data.repository.sync.SyncApi;

public final class SyncModuleProvider implements RNa<SyncRepository> {
    @Override
    public SyncRepository do__2(WNa scope) {
        if__3(scope);
        // All lookups finish before the constructor runs, each resolving one type from the same
        // scope.
        Context context = scope.do__2(Context.class);
        Labeled keptBackgroundCardIds = scope.do__2(Labeled.class);
        ValueProvider contextHelper = scope.do__2(ValueProvider.class);
        SyncApi syncApi = scope.do__2(SyncApi.class);
        SyncCallback syncCallback = scope.do__2(SyncCallback.class);
        Stoppable stopItem = scope.do__2(Stoppable.class);
        SyncDatabaseManager databaseManager = scope.do__2(SyncDatabaseManager.class);
        SyncRegistry syncRegistry = scope.do__2(SyncRegistry.class);
        BillingService billingRepository = scope.do__2(BillingService.class);
        PreferencesStore2 preferences = scope.do__2(PreferencesStore2.class);
        SchedulerProvider schedulerProvider = scope.do__2(SchedulerProvider.class);

        // Arguments are passed in the same order they were looked up.
        SyncRepository instance = new SyncRepository(
                context,
                keptBackgroundCardIds,
                contextHelper,
                syncApi,
                syncCallback,
                stopItem,
                databaseManager,
                syncRegistry,
                billingRepository,
                preferences,
                schedulerProvider
        );

        return instance;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
