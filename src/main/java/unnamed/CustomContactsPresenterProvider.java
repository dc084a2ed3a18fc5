/*
 * Supplies CustomContactsPresenter instances to the service container. create pulls seven
 * collaborators from the given scope by class and passes them to the presenter constructor in a
 * fixed order.
 */
package unnamed;

public final class CustomContactsPresenterProvider
  implements ServiceBinding<CustomContactsPresenter>
{
  @Override
  public CustomContactsPresenter create(ServiceScope paramServiceScope)
  {
    // wrap returns the scope unchanged and its result is discarded, so the lookups below read the
    // scope that was passed in.
    wrap(paramServiceScope);
    StateHolder localStateHolder = (StateHolder)paramServiceScope.getInstance(StateHolder.class);
    Preparable localPreparable = (Preparable)paramServiceScope.getInstance(Preparable.class);
    SchedulerProvider localSchedulerProvider = (SchedulerProvider)paramServiceScope.getInstance(SchedulerProvider.class);
    RxService localRxService = (RxService)paramServiceScope.getInstance(RxService.class);
    AccountAuthenticator localAccountAuthenticator = (AccountAuthenticator)paramServiceScope.getInstance(AccountAuthenticator.class);
    NetworkStatus localNetworkStatus = (NetworkStatus)paramServiceScope.getInstance(NetworkStatus.class);
    UserInteractor localUserInteractor = (UserInteractor)paramServiceScope.getInstance(UserInteractor.class);
    return new CustomContactsPresenter(localStateHolder, localPreparable, localSchedulerProvider, localRxService, localAccountAuthenticator, localNetworkStatus, localUserInteractor);
  }
  
  @Override
  public boolean isAvailable()
  {
    // Both this and isLazy report false.
    return false;
  }
  
  @Override
  public boolean isLazy()
  {
    return false;
  }
  
  @Override
  public ServiceScope wrap(ServiceScope paramServiceScope)
  {
    return paramServiceScope;
  }
}
