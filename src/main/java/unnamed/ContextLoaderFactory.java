/*
 * Builds a NetworkStatus from the Context held by the scope; it is not lazy and reports itself as
 * unavailable.
 */
package unnamed;

import android.content.Context;

public final class ContextLoaderFactory implements ServiceBinding<NetworkStatus> {
   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public NetworkStatus create(ServiceScope scope) {
      // wrap returns the same scope, so ignoring its result changes nothing.
      wrap(scope);
      return new NetworkStatus(scope.getInstance(Context.class));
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
