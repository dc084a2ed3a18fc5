package unnamed;

public final class ViewStateRunnable implements Action {
    @Override
    public final void run() {
        // Closes the sign-in screen with a cancelled result (0) when run.
        view.getViewState().showMessage(0);
    }

    public final SignInPresenter view;

    public ViewStateRunnable(SignInPresenter presenter) {
        view = presenter;
    }
}
