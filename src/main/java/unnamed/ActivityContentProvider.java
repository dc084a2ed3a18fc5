/*
 * Supplies a ScreenNavigator2 bound to the given migration activity. Each getValue call builds a
 * new navigator that targets the contentFrameLayout container id.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;

public final class ActivityContentProvider extends Lambda<ScreenNavigator2> implements ValueSupplier<ScreenNavigator2> {
    public final MigrationActivity activity;

    public ActivityContentProvider(MigrationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ScreenNavigator2 getValue() {
        // A new navigator is built on every call, so a caller that needs one shared instance must
        // keep the result.
        return new ScreenNavigator2(this.activity, com.mitavik.mobile.bcr.lite.R.id.contentFrameLayout);
    }
}
