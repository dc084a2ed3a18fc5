/*
 * Supplies the debug SharedPreferences file in private mode (0), reached through the owner's
 * context. Each getValue call asks the context again rather than keeping the result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DebugPreferencesProvider extends Lambda<SharedPreferences> implements ValueSupplier<SharedPreferences> {
   public final DebugSettings owner;

   @Override
   public final SharedPreferences getValue() {
      Context context = DebugSettings.access$getContext$p(owner);
      return context.getSharedPreferences("DEBUG_PREFERENCES_BCRA_FILE", 0);
   }

   public DebugPreferencesProvider(DebugSettings owner) {
      super(0);
      this.owner = owner;
   }
}
