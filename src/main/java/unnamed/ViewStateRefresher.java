package unnamed;

/**
 * Once the old sign-in data of the service is gone, hides the progress and opens the service's
 * sign-in page.
 */
public final class ViewStateRefresher implements Action {
    public final SignInPresenter presenter;

    public ViewStateRefresher(SignInPresenter signInPresenter) {
        this.presenter = signInPresenter;
    }

    @Override
    public final void run() {
        // The progress goes first so the web view is shown when the page starts loading.
        SignInPresenter.accessHideLoading(this.presenter);
        this.presenter.getViewState().showTitle(SignInPresenter.accessGetInteractor(this.presenter).buildAuthUrl(this.presenter.getService()));
    }
}
