/*
 * Consumer run with a subscription's Disposable that ignores it and makes the presenter's view
 * state show the loading progress bar.
 */
package unnamed;

public final class ViewStateUpdater<T> implements Consumer<Disposable> {
    public final ExportDataPresenter presenter;

    @Override
    public final void accept(Disposable exportSubscription) {
        this.presenter.getViewState().toggleLoadingProgressBarVisibility(true);
    }

    public ViewStateUpdater(ExportDataPresenter exportDataPresenter) {
        this.presenter = exportDataPresenter;
    }
}
