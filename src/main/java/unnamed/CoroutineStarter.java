/*
 * Starts a suspending function with a receiver: builds an uncalled continuation for combiner with
 * r and completion, passes it through CoroutineIntrinsics.intercepted, then resumes it with Unit
 * via Dispatching.resumeCancellable.
 */
package unnamed;

public final class CoroutineStarter {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> combiner, R r, Continuation<? super T> completion) {
        Intrinsics.byte_(combiner, "receiver$0");
        Intrinsics.byte_(completion, "completion");
        Dispatching.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(combiner, r, completion)), Unit.INSTANCE);
    }
}
