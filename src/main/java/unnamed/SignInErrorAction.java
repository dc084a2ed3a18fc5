/*
 * A Consumer that ignores the Throwable it receives and calls SignInPresenter.accessShowStartState
 * on the presenter it was built with.
 */
package unnamed;

/**
 * Runs when the sign-in fails: the screen tells so and closes with a cancelled result.
 */
public final class SignInErrorAction<T> implements Consumer<Throwable> {
    public final SignInPresenter presenter;

    public SignInErrorAction(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        SignInPresenter.accessShowStartState(this.presenter);
    }
}
