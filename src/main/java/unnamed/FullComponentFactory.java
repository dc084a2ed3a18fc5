/*
 * Builds a TokenStorage for a scope by taking Context, Gson, PreferencesStore2 and
 * SchedulerProvider from the scope, in that order, and passing them to its constructor; wrap
 * returns the scope unchanged, and isAvailable and isLazy both report false.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

public final class FullComponentFactory implements ServiceBinding<TokenStorage> {
   @Override
   public TokenStorage create(ServiceScope scope) {
      scope = wrap(scope);
      Context context = scope.getInstance(Context.class);
      Gson gson = scope.getInstance(Gson.class);
      PreferencesStore2 store = scope.getInstance(PreferencesStore2.class);
      SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
      return new TokenStorage(context, gson, store, schedulerProvider);
   }

   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public ServiceScope wrap(ServiceScope scope) {
      return scope;
   }

   @Override
   public boolean isLazy() {
      return false;
   }
}
