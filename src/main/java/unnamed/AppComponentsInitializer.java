package unnamed;

public final class AppComponentsInitializer {
   public final AppComponentsRepository appComponentsRepository;

   /**
    * Components are loaded first and then applied. Reversing the two calls would apply an unloaded
    * set.
    */
   public final void initializeComponents() {
      this.appComponentsRepository.loadComponents();
      this.appComponentsRepository.applyComponents();
   }

   public AppComponentsInitializer(AppComponentsRepository appComponentsRepository) {
      Intrinsics.checkNotNullParameter(appComponentsRepository, "appComponentsRepository");
      this.appComponentsRepository = appComponentsRepository;
   }
}
