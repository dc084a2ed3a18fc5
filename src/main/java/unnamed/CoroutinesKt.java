/*
 * Starts a two-argument suspend block. It creates the coroutine for the receiver and completion,
 * passes it through interception, then resumes it once with Unit so that the block begins running.
 */
package unnamed;

public final class CoroutinesKt {
    public static final <R, T> void startCoroutine(Combiner<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkParameterIsNotNull($this$startCoroutine, "$this$startCoroutine");
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        Continuation coroutine$iv = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
        Unit $this$createCoroutineUnintercepted$iv$iv = Unit.INSTANCE;
        ResultHolder.Companion companion = ResultHolder.Companion;
        Unit unit = $this$createCoroutineUnintercepted$iv$iv;
        // The value box returns is ignored, so resumeWith receives the plain Unit.
        ResultHolder.box(unit);
        coroutine$iv.resumeWith(unit);
    }
}
