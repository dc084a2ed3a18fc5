/*
 * Supplies the REMINDER_BCRA_PREFERENCES SharedPreferences file from the stored context, opening
 * it in private mode 0 on every get call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReminderPreferencesProvider extends FunctionBase<SharedPreferences> implements ValueSupplier<SharedPreferences> {
    public final Context context;

    public ReminderPreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SharedPreferences get() {
        return this.context.getSharedPreferences("REMINDER_BCRA_PREFERENCES", 0);
    }
}
