/*
 * Builds an ActivityOwner for a scope from the scope's Context; wrap returns the scope unchanged,
 * and isAvailable and isLazy both report false.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentFactory2 implements ServiceBinding<ActivityOwner> {
   @Override
   public ActivityOwner create(ServiceScope scope) {
      scope = wrap(scope);
      Context context = scope.getInstance(Context.class);
      return new ActivityOwner(context);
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
