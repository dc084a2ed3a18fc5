/*
 * Forwards an image-check Failure to the presenter's view state, which shows a selection error for
 * the failed image along with its throwable.
 */
package unnamed;

public final class ViewStateConsumer<T> implements Consumer<CheckImageInteractor.CheckResult.Failure> {
    public final BucketsPresenter presenter;

    @Override
    public final void accept(CheckImageInteractor.CheckResult.Failure failure) {
        // The view state is read on each call, so whichever one the presenter holds at that moment
        // is used.
        this.presenter.getViewState().showImageSelectionError(failure.getImage(), failure.getThrowable());
    }

    public ViewStateConsumer(BucketsPresenter presenter) {
        this.presenter = presenter;
    }
}
