/*
 * Service binding that builds a PremiumPresenter from the registry's StateHolder,
 * SchedulerProvider and ScreenNavigator3, fetched in that order. It is neither available nor lazy.
 */
package unnamed;

public final class PremiumPresenterProvider implements ServiceBinding<PremiumPresenter> {
   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public boolean isLazy() {
      return false;
   }

   @Override
   public PremiumPresenter create(ServiceScope registry) {
      // The result is ignored; wrap returns its argument unchanged, so the same registry is used
      // below.
      wrap(registry);
      StateHolder stateHolder = registry.getInstance(StateHolder.class);
      SchedulerProvider schedulerProvider = registry.getInstance(SchedulerProvider.class);
      ScreenNavigator3 navigator = registry.getInstance(ScreenNavigator3.class);
      return new PremiumPresenter(stateHolder, schedulerProvider, navigator);
   }

   @Override
   public ServiceScope wrap(ServiceScope registry) {
      return registry;
   }
}
