package unnamed;

public final class ModuleRegistry extends ObserverRegistry {
   public ModuleRegistry() {
      // Each interface is bound to the implementation that is resolved for it.
      this.createObserver(OnboardingPreferences.class).to(OnboardingPreferencesImpl.class).register();
      this.createObserver(OnboardingSettings.class).to(OnboardingPolicy.class).register();
   }
}
