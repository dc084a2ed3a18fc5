package unnamed;

public final class PreSignInErrorConsumer<T>
  implements Consumer<Throwable>
{
  public final SalesforceSignInPresenter presenter;
  
  @Override
  public final void accept(Throwable error)
  {
    Logger.error("PreSignInPresenter", "salesforce load fields error", error);
    SalesforceSignInPresenter.callShowProgress(this.presenter);
  }
  
  public PreSignInErrorConsumer(SalesforceSignInPresenter presenter)
  {
    this.presenter = presenter;
  }
}
