/*
 * Binding that builds a BackupActivity for a service scope. It constructs the activity with no
 * arguments, then gives it and the scope to the members injector to fill its fields. Both isLazy
 * and isAvailable report false.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.BackupActivity;

public final class BackupActivityProvider implements ServiceBinding<BackupActivity> {
   public Serializer<BackupActivity> membersInjector = new BackupActivityInjector();

   @Override
   public BackupActivity create(ServiceScope scope) {
      this.wrap(scope);
      BackupActivity object = new BackupActivity();
      this.membersInjector.onResult(object, scope);
      return object;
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
