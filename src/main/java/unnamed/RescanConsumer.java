/*
 * Reacts to the sync flag when a rescan is asked for from settings, using the listener's activity
 * both to show the toast and to start the migration screen.
 */
package unnamed;

import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;

/**
 * The settings' rescan: while the cards are synchronizing it asks to wait, otherwise it opens the
 * migration screen on the step that recognizes the cards with empty fields again (3 to 4).
 */
public final class RescanConsumer<T> implements Consumer<Boolean> {
    public final SettingsRescanListener listener;

    public RescanConsumer(SettingsRescanListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Boolean isSyncRunning) {
        if (isSyncRunning.booleanValue()) {
            Toast.makeText(this.listener.activity, R.string.settings_rescan_sync_running, Toast.LENGTH_LONG).show();
        } else {
            // A new activity is started on every false value, so each accepted rescan opens the
            // screen again.
            this.listener.activity.startActivity(MigrationActivity.Companion.createIntent(this.listener.activity, new MigrationData.MigrationStrategy.Needed(3, 4)));
        }
    }
}
