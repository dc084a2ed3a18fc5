/*
 * Wraps a reference to a one-argument method of ImageListReducers as a function from a clicked
 * BucketImage to a reducer that maps one BucketsViewState to the next. invoke delegates to
 * selectBucket on the bound receiver. The name, owner and signature methods describe the reference
 * for reflection.
 */
package unnamed;

public final class BucketImageClickHandler extends MethodReference
        implements Function1<BucketImage, Function1<? super BucketsViewState, ? extends BucketsViewState>> {

    @Override
    public final Function1<BucketsViewState, BucketsViewState> invoke(BucketImage p1) {
        NullChecks.checkNotNullParameter(p1, "p1");
        return ((ImageListReducers) this.receiver).selectBucket(p1);
    }

    public BucketImageClickHandler(ImageListReducers imageListReducers) {
        // Arity 1, bound to the ImageListReducers instance that invoke casts the receiver back to.
        super(1, imageListReducers);
    }

    @Override
    public final String getName() {
        return "onBucketImageClick";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ClassReflection.getOrCreateKotlinClass(ImageListReducers.class);
    }

    @Override
    public final String getSignature() {
        return "onBucketImageClick(Lcom/mitavik/mobile/gallery/data/entity/BucketImage;)Lkotlin/jvm/functions/Function1;";
    }
}
