/*
 * Error handler for the field load before sign-in: logs the error under the "PreSignInPresenter"
 * tag, then has the presenter show the sign-in button.
 */
package unnamed;

public final class PreSignInErrorConsumer<T>
  implements Consumer<Throwable>
{
  public final SalesforceSignInPresenter presenter;
  
  @Override
  public final void accept(Throwable error)
  {
    Logger3.error("PreSignInPresenter", "salesforce load fields error", error);
    this.presenter.showSignInButton();
  }
  
  public PreSignInErrorConsumer(SalesforceSignInPresenter presenter)
  {
    this.presenter = presenter;
  }
}
