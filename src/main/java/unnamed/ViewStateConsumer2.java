/*
 * Consumer for a failed image check that tells the presenter's view state to show an image
 * selection error with the failure's image and throwable.
 */
package unnamed;

public final class ViewStateConsumer2<T> implements Consumer<CheckImageInteractor.CheckResult.Failure> {
    public final BucketsPresenter view;

    public ViewStateConsumer2(BucketsPresenter bucketsPresenter) {
        this.view = bucketsPresenter;
    }

    @Override
    public final void accept(CheckImageInteractor.CheckResult.Failure failure) {
        this.view.getViewState().showImageSelectionError(failure.getImage(), failure.getThrowable());
    }
}
