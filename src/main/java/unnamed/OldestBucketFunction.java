/*
 * Wraps ImageFilters.onOldestFound as a one-argument function bound to one ImageFilters instance.
 * do__3 turns the oldest BucketImage found into a function that updates the image load state. d, e
 * and g describe the wrapped method.
 */
package unnamed;

public final class OldestBucketFunction extends iBa implements OAa<BucketImage, Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>> {
    @Override
    public final String d() {
        return "onOldestFound";
    }

    @Override
    public final PBa e() {
        return sBa.public_(ImageFilters.class);
    }

    @Override
    public final String g() {
        return "onOldestFound(Lcom/mitavik/mobile/gallery/data/entity/BucketImage;)Lkotlin/jvm/functions/Function1;";
    }

    public OldestBucketFunction(ImageFilters receiver) {
        super(1, receiver);
    }

    @Override
    public final Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> do__3(BucketImage p1) {
        jBa.byte_(p1, "p1");
        return ((ImageFilters) this.c).onOldestFound(p1);
    }
}
