package unnamed;

/** Passes a null error to the presenter's view whenever an error arrives. */
public final class ViewStateErrorConsumer<T> implements Consumer<Throwable> {
    public final Presenter presenter;
    public ViewStateErrorConsumer(Presenter kotlinPresenter ) {
        presenter = kotlinPresenter;
    }
    @Override
    public final void accept(Throwable it) {
        // The error itself is discarded; the view always receives null, so it cannot show error
        // details.
        presenter.getViewState().showError((String)null);
    }
}
