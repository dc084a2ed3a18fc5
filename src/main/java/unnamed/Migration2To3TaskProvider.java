/*
 * Binding that builds a Migration2To3Task from the ViewRelays instance it looks up in the scope;
 * wrap returns the scope as given, and isLazy and isAvailable both report false.
 */
package unnamed;

public final class Migration2To3TaskProvider implements ServiceBinding<Migration2To3Task> {
   @Override
   public Migration2To3Task create(ServiceScope scope) {
      this.wrap(scope);
      ViewRelays viewRelays = scope.getInstance(ViewRelays.class);
      return new Migration2To3Task(viewRelays);
   }

   @Override
   public ServiceScope wrap(ServiceScope scope) {
      return scope;
   }

   @Override
   public boolean isLazy() {
      return false;
   }

   @Override
   public boolean isAvailable() {
      return false;
   }
}
