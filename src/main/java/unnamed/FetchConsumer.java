/*
 * Accepts a Disposable and, ignoring it, calls SalesforceSignInPresenter.callShowSignInForm on the
 * presenter held since construction.
 */
package unnamed;

public final class FetchConsumer<T> implements Consumer<Disposable> {
    public final SalesforceSignInPresenter presenter;

    public FetchConsumer(SalesforceSignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Disposable disposable) {
        SalesforceSignInPresenter.callShowSignInForm(this.presenter);
    }
}
