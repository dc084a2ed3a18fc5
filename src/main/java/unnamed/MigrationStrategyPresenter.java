/*
 * Reads the migration strategy from the launching activity's intent and hands it to an observer
 * created for MigrationData.MigrationStrategy.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;

public final class MigrationStrategyPresenter extends ObserverRegistry {
    public final MigrationActivity activity;

    public MigrationStrategyPresenter(MigrationActivity migrationActivity) {
        this.activity = migrationActivity;
        // getParcelableExtra returns null when the extra is absent, and that null is passed on to
        // setStrategy.
        MigrationData.MigrationStrategy parcelableExtra = (MigrationData.MigrationStrategy) this.activity.getIntent().getParcelableExtra("EXTRA_MIGRATION_STRATEGY");
        createObserver(MigrationData.MigrationStrategy.class).setStrategy(parcelableExtra);
    }
}
