/*
 * Builds an OAuthDeepLinkSource for a scope from the scope's AccountTokenHandler and
 * SchedulerProvider; wrap hands the scope back unchanged, and isAvailable and isLazy both return
 * false.
 */
package unnamed;

public final class PairComponentFactory implements ServiceBinding<OAuthDeepLinkSource> {
   @Override
   public OAuthDeepLinkSource create(ServiceScope scope) {
      scope = wrap(scope);
      AccountTokenHandler accountTokenHandler = scope.getInstance(AccountTokenHandler.class);
      SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
      return new OAuthDeepLinkSource(accountTokenHandler, schedulerProvider);
   }

   @Override
   public boolean isAvailable() {
      return false;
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
