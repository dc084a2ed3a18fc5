/*
 * Service binding that builds a SessionStorage from the Context held in the registry. It is
 * neither available nor lazy, and wrap returns the registry unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider8 implements ServiceBinding<SessionStorage> {
   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public boolean isLazy() {
      return false;
   }

   @Override
   public SessionStorage create(ServiceScope registry) {
      wrap(registry);
      Context context = registry.getInstance(Context.class);
      return new SessionStorage(context);
   }

   @Override
   public ServiceScope wrap(ServiceScope registry) {
      return registry;
   }
}
