/*
 * A member injector whose onResult does nothing, so a SaveToPreference passed through it is left
 * unchanged.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.widget.SaveToPreference;

/**
 * The member injector of the settings' save-mode preference (SaveToPreference), which injects
 * itself from the root scope: it has no injected field to set.
 */
public final class WidgetInjector implements Serializer<SaveToPreference> {
    @Override
    public void onResult(SaveToPreference target, ServiceScope scope) {
    }
}
