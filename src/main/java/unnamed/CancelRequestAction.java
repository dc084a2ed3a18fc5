/*
 * Wraps a call as a no-argument function. Invoking it sends the adapter's choice, read at call
 * time rather than at construction, to the fragment's presenter and returns Unit.
 */
package unnamed;

public final class CancelRequestAction extends Lambda implements Function0 {
    public final BucketsAdapter request;
    public final GalleryBucketsFragment repository;

    @Override
    public Object invoke() {
        cancelRequest();
        return Unit.INSTANCE;
    }

    public final void cancelRequest() {
        repository.getPresenter().sendChoice(request.getChoice());
    }

    public CancelRequestAction(BucketsAdapter request, GalleryBucketsFragment repository) {
        super(0);
        this.request = request;
        this.repository = repository;
    }
}
