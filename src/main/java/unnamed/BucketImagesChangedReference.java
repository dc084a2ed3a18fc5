/*
 * A function reference object that maps each ImageListRepository event through
 * BucketImagesPresenter.onBucketImagesChanged, which yields a function from the old bucket view
 * state to the new one. getName, getOwner and getSignature describe that method for reflection.
 * invoke rejects a null event and calls the method on the presenter held as receiver.
 */
package unnamed;

public final class BucketImagesChangedReference extends FunctionReference implements Function1<ImageListRepository.Event, Function1<? super BucketImagesViewState, ? extends BucketImagesViewState>> {
    public BucketImagesChangedReference(BucketImagesPresenter receiver) {
        // Arity 1: the presenter is bound at construction, so only the event is supplied on each
        // call.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onBucketImagesChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketImagesPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onBucketImagesChanged(Lcom/mitavik/mobile/gallery/interactor/bucket/BucketImagesInteractor$Event;)Lkotlin/jvm/functions/Function1;";
    }

    @Override
    public final Function1<BucketImagesViewState, BucketImagesViewState> invoke(ImageListRepository.Event p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return ((BucketImagesPresenter) this.receiver).onBucketImagesChanged(p1);
    }
}
