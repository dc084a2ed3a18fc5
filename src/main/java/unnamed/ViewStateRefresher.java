package unnamed;

/**
 * Reloads the presenter's view state for its current bucket.
 */
public final class ViewStateRefresher implements Action {
    public final ViewStatePresenter presenter;

    public ViewStateRefresher(ViewStatePresenter viewStatePresenter) {
        this.presenter = viewStatePresenter;
    }

    @Override
    public final void run() {
        // Preparation runs first so the interactor query below sees the prepared presenter.
        ViewStatePresenter.prepare(this.presenter);
        this.presenter.getViewState().setState(ViewStatePresenter.getInteractor(this.presenter).getViewStateFor(this.presenter.getBucketId()));
    }
}
