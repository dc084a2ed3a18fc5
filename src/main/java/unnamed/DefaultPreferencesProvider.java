/*
 * Supplies the default SharedPreferences for the context given at construction, fetched through
 * PreferenceManager on every getValue call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class DefaultPreferencesProvider extends Lambda<SharedPreferences> implements ValueSupplier<SharedPreferences> {
   public final Context context;

   @Override
   public final SharedPreferences getValue() {
      return PreferenceManager.getDefaultSharedPreferences(context);
   }

   public DefaultPreferencesProvider(Context context) {
      super(0);
      this.context = context;
   }
}
