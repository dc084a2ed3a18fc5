/*
 * Runs when the export stream is subscribed and tells the presenter's view state to show the
 * progress bar; the Disposable itself is not used.
 */
package unnamed;

/**
 * Shows the export's progress dialog when the export starts.
 */
public final class ExportSubscribeConsumer<T> implements Consumer<Disposable> {
    public final ExportDataPresenter presenter;

    public ExportSubscribeConsumer(ExportDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.presenter.getViewState().toggleExportProgressBarVisibility(true);
    }
}
