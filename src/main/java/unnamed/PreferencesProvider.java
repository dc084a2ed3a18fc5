/*
 * Lazily supplies a SharedPreferences instance: each invoke asks the stored context for the
 * preferences named MigrationPreferencesImpl.xml in mode 0, which is private to the app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final Context context;

    public PreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SharedPreferences invoke() {
        Context context = this.context;
        ContactRepositoryImpl.getPreferencesName();
        return context.getSharedPreferences("MigrationPreferencesImpl.xml", 0);
    }
}
