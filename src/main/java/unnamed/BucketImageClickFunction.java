/*
 * Wraps BucketImagesPresenter.onBucketImageClick as a one-argument function object bound to one
 * presenter. do__3 takes a BucketImage and returns the presenter's function from old to new view
 * state. d, e and g report the method's name, its owner class and its JVM signature.
 */
package unnamed;

public final class BucketImageClickFunction extends iBa implements OAa<BucketImage, Function1<? super BucketImagesViewState, ? extends BucketImagesViewState>> {
    @Override
    public final String d() {
        return "onBucketImageClick";
    }

    @Override
    public final PBa e() {
        return sBa.public_(BucketImagesPresenter.class);
    }

    @Override
    public final String g() {
        return "onBucketImageClick(Lcom/mitavik/mobile/gallery/data/entity/BucketImage;)Lkotlin/jvm/functions/Function1;";
    }

    public BucketImageClickFunction(BucketImagesPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final Function1<BucketImagesViewState, BucketImagesViewState> do__3(BucketImage p1) {
        jBa.byte_(p1, "p1");
        return ((BucketImagesPresenter) this.c).onBucketImageClick(p1);
    }
}
