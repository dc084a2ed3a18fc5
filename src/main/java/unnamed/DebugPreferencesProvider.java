package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DebugPreferencesProvider extends Lambda<SharedPreferences> implements Provider<SharedPreferences> {
   public final ConfigurablePreferences owner;

   @Override
   public final SharedPreferences getValue() {
      Context context = ConfigurablePreferences.getContext(owner);
      // Mode 0 is Context.MODE_PRIVATE. The file name is fixed, so every call opens the same
      // preferences file.
      return context.getSharedPreferences("DEBUG_PREFERENCES_BCRA_FILE", 0);
   }

   public DebugPreferencesProvider(ConfigurablePreferences owner) {
      // 0 is the lambda arity, which matches getValue taking no arguments.
      super(0);
      this.owner = owner;
   }
}
