/*
 * Builds a new SplashActivity on each create call and has SplashActivityInjector fill its members
 * from the scope; the binding reports itself neither lazy nor available.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;

public final class SplashActivityProvider implements ServiceBinding<SplashActivity> {
   public Serializer<SplashActivity> membersInjector = new SplashActivityInjector();

   @Override
   public boolean isLazy() {
      return false;
   }

   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public SplashActivity create(ServiceScope scope) {
      this.wrap(scope);
      SplashActivity activity = new SplashActivity();
      this.membersInjector.injectMembers(activity, scope);
      return activity;
   }

   @Override
   public ServiceScope wrap(ServiceScope scope) {
      // Returns the scope unchanged, so create injects from the caller's own scope.
      return scope;
   }
}
