package unnamed;

public final class CoroutineFramesKt {
    /**
     * Null-checks the completion and returns it as a continuation of the same type.
     */
    public static final <T>CoroutineContext<T> asCompletion(CoroutineContext<? super T> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "completion");
        // An unchecked cast: the same object is returned, with no conversion.
        return (CoroutineContext<T>)$receiver;
    }

    /**
     * Both frame checks only reject null and do no other validation.
     */
    public static final void checkFrame(CoroutineContext<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }

    public static final void checkNewFrame(CoroutineContext<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }
}
