/*
 * Receives a Disposable and ignores it, only telling the sign-in presenter, through its static
 * accessor, to show loading.
 */
package unnamed;

public final class ActivitySubscription<T> implements Consumer<Disposable> {

    public final SignInPresenter presenter;

    public ActivitySubscription(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Disposable disposable) {
        SignInPresenter.accessShowLoading(presenter);
    }
}
