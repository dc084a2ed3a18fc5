package unnamed;

public final class StateMapper<T, R> implements ThrowingFunction {
    @Override
    public Object apply(Object value) {
        return apply((Unit) value);
    }

    /**
     * The input is ignored; every value maps to the idle state factory.
     */
    public final Function1<BucketImagesViewState, BucketImagesViewState> apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return RequestFactories.INSTANCE.idleStateFactory();
    }

    public static final StateMapper INSTANCE = new StateMapper<>();
}
