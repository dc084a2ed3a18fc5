package unnamed;

/**
 * Function reference to ImageListReducers.onBucketImageClick; the name and signature strings must
 * match that method for reflection.
 */
public final class BucketImageClickHandler extends MethodReference
        implements UnaryFunction<BucketImage, UnaryFunction<? super BucketsViewState, ? extends BucketsViewState>> {

    @Override
    public final UnaryFunction<BucketsViewState, BucketsViewState> invoke(BucketImage p1) {
        NullChecks.checkNotNullParameter(p1, "p1");
        return ((ImageListReducers) this.receiver).onBucketImageClick(p1);
    }

    public BucketImageClickHandler(ImageListReducers imageListReducers) {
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
        // JVM descriptor; keep it in step with the target method's parameter and return types.
        return "onBucketImageClick(Lcom/mitavik/mobile/gallery/data/entity/BucketImage;)Lkotlin/jvm/functions/Function1;";
    }
}
