/*
 * Handles a click on the rescan setting. If a rescan migration exists, it reads the first sync
 * state, maps it through IsRunningProperty and passes the result to RescanConsumer. Otherwise it
 * shows a long toast with the no-cards-to-rescan text.
 */
package unnamed;

import android.preference.Preference;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsRescanListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    public SettingsRescanListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // blockingGet waits on the calling thread, the click handler's thread, until the existence
        // check completes.
        Object blockingGet = this.activity.getMigrationRescanEmptyFields().isMigrationExist().blockingGet();
        NullChecks.checkExpressionValueIsNotNull(blockingGet, "from3To4MigrationRescanE…tionExist().blockingGet()");
        if (((Boolean) blockingGet).booleanValue()) {
            Single<SyncState> firstSyncState = Analytics.firstSyncState();
            KProperty1 isRunning = IsRunningProperty.INSTANCE;
            Object mapper = isRunning;
            // The toast or the migration screen comes up on the main thread.
            firstSyncState.map((ThrowingFunction) (mapper != null ? new FunctionAdapter(isRunning) : mapper)).subscribeOn(this.activity.getSchedulerProvider().io()).observeOn(this.activity.getSchedulerProvider().mainThread()).subscribe(new RescanConsumer<>(this), ErrorLogger.INSTANCE);
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity, (int) R.string.rescan_no_cards_to_rescan, 1).show();
        }
        // Returning true marks the click as handled in both branches.
        return true;
    }
}
