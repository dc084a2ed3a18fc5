/*
 * Lets a BucketImagesPresenter's onBucketsChanged be passed as a value that maps a file change
 * event to a reducer of BucketImagesViewState.
 */
package unnamed;

/**
 * Function reference to BucketImagesPresenter.onBucketsChanged, usable as a Function1.
 */
public final class BucketsChangedAdapter extends FunctionReference implements Function1<ImageEvents.FileChangeEvent, Function1<? super BucketImagesViewState, ? extends BucketImagesViewState>> {
    public BucketsChangedAdapter(BucketImagesPresenter bucketsReducer) {
        // The arity is 1 and the presenter is the bound receiver, which invoke later reads back
        // from the inherited receiver field.
        super(1, bucketsReducer);
    }

    /**
     * getName, getOwner and getSignature describe the referenced member to Kotlin reflection and
     * to equality checks between function references.
     */
    @Override
    public final String getName() {
        return "onBucketsChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketImagesPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onBucketsChanged(Lcom/mitavik/mobile/gallery/interactor/buckets/BucketsInteractor$Event;)Lkotlin/jvm/functions/Function1;";
    }

    @Override
    public final Function1<BucketImagesViewState, BucketImagesViewState> invoke(ImageEvents.FileChangeEvent event) {
        return ((BucketImagesPresenter) this.receiver).onBucketsChanged(event);
    }
}
