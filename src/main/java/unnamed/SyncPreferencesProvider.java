/*
 * A function object that opens the private preferences file named SyncPreferences from its held
 * context each time invoke runs. Android returns the same SharedPreferences instance for a name
 * within a process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens SyncPreferences' file on first use.
 */
public final class SyncPreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final Context context;

    public SyncPreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("SyncPreferences", 0);
    }
}
