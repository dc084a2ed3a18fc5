/*
 * Wraps ImageEvents.observeBuckets as a one-argument function, so a sort order can be mapped to
 * the stream of bucket change events for that order. Every call goes to the ImageEvents instance
 * given at construction.
 */
package unnamed;

/**
 * Function reference to ImageEvents.observeBuckets: the buckets in the given sort order.
 */
public final class BucketsLoadMapper extends FunctionReference implements Function1<SortOrder, Observable<ImageEvents.FileChangeEvent>> {
    public BucketsLoadMapper(ImageEvents imageEvents) {
        // The 1 is the function's arity, and the ImageEvents becomes the receiver that invoke
        // casts back.
        super(1, imageEvents);
    }

    @Override
    public final Observable<ImageEvents.FileChangeEvent> invoke(SortOrder p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ImageEvents) this.receiver).observeBuckets(p1);
    }

    @Override
    public final String getName() {
        return "observeBuckets";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageEvents.class);
    }

    @Override
    public final String getSignature() {
        return "observeBuckets(Lunnamed/SortOrder;)Lunnamed/Observable;";
    }
}
