/*
 * Fills SettingsActivity's migrationRescanEmptyFields and schedulerProvider fields with instances
 * taken from the given ServiceScope, looked up by the ContactMigrationController and
 * SchedulerProvider classes.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class SettingsActivityInjector implements Serializer<SettingsActivity> {

    @Override
    public void onResult(SettingsActivity instance, ServiceScope scope) {
        instance.migrationRescanEmptyFields =
                scope.getInstance(ContactMigrationController.class);

        instance.schedulerProvider =
                scope.getInstance(SchedulerProvider.class);
    }
}
