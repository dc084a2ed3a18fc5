/*
 * Starts a two-argument Combiner with a receiver and a completion frame, running it inside the
 * frame's context and reporting a result or failure to the frame.
 */
package unnamed;

public final class CoroutineUtils {
    public static final <R, T> void startCoroutine(Combiner<? super R, ? super CoroutineContext<? super T>, ? extends Object> combiner, R r, CoroutineContext<? super T> frame) {
        Intrinsics.checkParameterIsNotNull(combiner, "receiver$0");
        Intrinsics.checkParameterIsNotNull(frame, "completion");
        Object result;
        try {
            TaskContext context = frame.getContext();
            // The previous thread-context state is kept so the finally block restores it whether
            // invoke returns or throws.
            Object oldState = ThreadContextHelper.updateThreadContext(context, null);
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(combiner, 2);
                result = ((Combiner) combiner).invoke((Object) r, (Object) frame);
            } finally {
                ThreadContextHelper.restoreThreadContext(context, oldState);
            }
        } catch (Throwable th) {
            ResultHolder.Companion companion2 = ResultHolder.Companion;
            Object failure = ErrorWrapper.createFailure(th);
            ResultHolder.wrap(failure);
            frame.dispatchEvent(failure);
            return;
        }
        // A suspended marker means the frame will be resumed later, so nothing is dispatched now.
        if (result != CoroutineIntrinsics.getCoroutineSuspended()) {
            ResultHolder.Companion companion = ResultHolder.Companion;
            ResultHolder.wrap(result);
            frame.dispatchEvent(result);
        }
    }
}
