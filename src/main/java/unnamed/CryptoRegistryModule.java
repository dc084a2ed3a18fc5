/*
 * Registers AnalyticsLogger as a singleton and binds StateListener to StateDispatcher, one
 * instance per scope.
 */
package unnamed;

public final class CryptoRegistryModule extends ObserverRegistry {
   public CryptoRegistryModule() {
      createObserver(AnalyticsLogger.class).singleton();
      createObserver(StateListener.class).to(StateDispatcher.class).singletonInScope();
   }
}
