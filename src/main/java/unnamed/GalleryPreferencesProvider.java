/*
 * Opens the gallery's SharedPreferences file from the owner's context. Mode 0 is Android's private
 * mode.
 */
package unnamed;

import android.content.SharedPreferences;

public final class GalleryPreferencesProvider extends FunctionBase<SharedPreferences> implements BooleanSupplier<SharedPreferences> {

    public final PreferencesSortStore owner;

    @Override
    public final SharedPreferences getValue() {
        // The context is read through a synthetic accessor on the owner, and every call to
        // getValue asks the context again.
        return PreferencesSortStore.access$getContext$p(this.owner).getSharedPreferences("com_mitavik_mobile_gallery_preferences_PREFERENCES_FILENAME", 0);
    }

    public GalleryPreferencesProvider(PreferencesSortStore owner) {
        super(0);
        this.owner = owner;
    }
}
