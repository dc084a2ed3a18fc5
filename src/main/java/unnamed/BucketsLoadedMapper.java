/*
 * Wraps ImageListReducers.onMediaEvent as a one-argument function. Each bucket change event is
 * turned into a function from the old album list state to the new one, ready to be applied in
 * sequence. Calls go to the ImageListReducers instance given at construction.
 */
package unnamed;

/**
 * Function reference to ImageListReducers.onMediaEvent, turning a load of the buckets into a
 * reducer of the album list state.
 */
public final class BucketsLoadedMapper extends FunctionReference implements Function1<ImageEvents.FileChangeEvent, Function1<? super BucketsViewState, ? extends BucketsViewState>> {
    public BucketsLoadedMapper(ImageListReducers imageListReducers) {
        super(1, imageListReducers);
    }

    @Override
    public final Function1<BucketsViewState, BucketsViewState> invoke(ImageEvents.FileChangeEvent p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Only builds the reducer; the caller decides when to apply it to a BucketsViewState.
        return ((ImageListReducers) this.receiver).onMediaEvent(p1);
    }

    @Override
    public final String getName() {
        return "onMediaEvent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageListReducers.class);
    }

    @Override
    public final String getSignature() {
        return "onMediaEvent(Lunnamed/ImageEvents$FileChangeEvent;)Lkotlin/jvm/functions/Function1;";
    }
}
