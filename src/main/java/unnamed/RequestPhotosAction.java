/*
 * No-argument callback bound to a gallery buckets fragment. It tells the navigator from the
 * gallery scope that the device-photos screen was left, then enables the neural network on the
 * fragment's presenter.
 */
package unnamed;

public final class RequestPhotosAction extends Lambda implements Function0 {
    public final GalleryBucketsFragment component;

    public final void requestPhotos() {
        // Reports the hint as left first, then turns the card finder on.
        ScopeManager.openScope(GalleryScopes.instance.getText()).getInstance(Navigator.class).onScreenLeft(AlbumType.DEVICE_PHOTOS);
        this.component.getPresenter().enableNeuralNetwork();
    }

    @Override
    public Object invoke() {
        requestPhotos();
        // Returns Unit so it satisfies callers of Function0 that expect a value.
        return Unit.INSTANCE;
    }

    public RequestPhotosAction(GalleryBucketsFragment galleryBucketsFragment) {
        super(0);
        this.component = galleryBucketsFragment;
    }
}
