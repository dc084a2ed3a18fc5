/*
 * Lazily supplies the app's SharedPreferences file for start events, opened in private mode (0)
 * from the stored context on each invoke.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class StartEventPreferences extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final Context context;

    @Override
    public final SharedPreferences invoke() {
        return this.context.getSharedPreferences("START_APPLICATION_EVENT_PREFERENCES", 0);
    }

    public StartEventPreferences(Context context) {
        super(0);
        this.context = context;
    }
}
