package unnamed;

import com.mitavik.mobile.bcr.cardholder.BackupActivity;

public final class BackupActivityProvider implements ComponentFactory<BackupActivity> {
   public TypeAdapter2<BackupActivity> membersInjector = new BackupActivityMembersInjector();

   @Override
   public BackupActivity create(Scope scope) {
      // wrap returns the scope unchanged, so this call does not affect what follows.
      this.wrap(scope);
      BackupActivity object = new BackupActivity();
      // The new activity is handed to membersInjector together with the scope before it is
      // returned.
      this.membersInjector.onResult(object, scope);
      return object;
   }

   @Override
   public Scope wrap(Scope scope) {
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
