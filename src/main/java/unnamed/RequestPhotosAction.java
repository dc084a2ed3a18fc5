package unnamed;

public final class RequestPhotosAction extends Lambda implements ResultSupplier {
    public final GalleryBucketsFragment component;

    public final void requestPhotos() {
        // Navigates first, then tells the presenter the device photos screen was opened.
        ScopeRegistry.openScope(GalleryScopes.INSTANCE.getScopeName()).getInstance(Navigator.class).navigateTo(Screen.DEVICE_PHOTOS);
        this.component.getPresenter().onDevicePhotosOpened();
    }

    @Override
    public Object call() {
        requestPhotos();
        return Unit.INSTANCE;
    }

    public RequestPhotosAction(GalleryBucketsFragment galleryBucketsFragment) {
        super(0);
        this.component = galleryBucketsFragment;
    }
}
