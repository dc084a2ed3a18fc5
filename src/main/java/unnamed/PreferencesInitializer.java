/*
 * A zero-argument function holding a GdprPreferences; each invoke calls openPreferencesFor with
 * that owner and the owner's context and returns the SharedPreferences it gives.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Opens GdprPreferences' file on first use.
 */
public final class PreferencesInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final GdprPreferences owner;

    public PreferencesInitializer(GdprPreferences owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        return GdprPreferences.openPreferencesFor(owner, GdprPreferences.getContext(owner));
    }
}
