/*
 * Runs the components repository through one begin-then-end cycle each time initializeComponents
 * is called; the repository must be non-null when the object is built.
 */
package unnamed;

public final class AppComponentsInitializer {
   public final LifecycleCallback appComponentsRepository;

   public final void initializeComponents() {
      this.appComponentsRepository.onBegin();
      this.appComponentsRepository.onEnd();
   }

   public AppComponentsInitializer(LifecycleCallback appComponentsRepository) {
      Intrinsics.checkNotNullParameter(appComponentsRepository, "appComponentsRepository");
      this.appComponentsRepository = appComponentsRepository;
   }
}
