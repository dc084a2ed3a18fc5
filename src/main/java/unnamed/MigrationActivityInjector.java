/*
 * Sets the activity's devicePropertiesInteractor field from the given scope; it injects only that
 * one field.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;

public final class MigrationActivityInjector implements Serializer<MigrationActivity> {
    @Override
    public void onResult(final MigrationActivity instance, final ServiceScope scope) {
        instance.devicePropertiesInteractor = scope.getInstance(DevicePropertiesInteractor.class);
    }
}
