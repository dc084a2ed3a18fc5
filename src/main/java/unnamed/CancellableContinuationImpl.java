/*
 * Continuation wrapper that takes its context from the delegate it wraps. When unwrapping a stored
 * state, it returns the value inside an IdempotentResult, or the state itself for anything else.
 */
package unnamed;

public class CancellableContinuationImpl<T> extends AbstractContinuation<T> implements CancellableContinuation<T>, Runnable {
    public final TaskContext context;

    public CancellableContinuationImpl(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // Read once here; getContext returns this stored reference without asking the delegate
        // again.
        this.context = delegate.getContext();
    }

    @Override
    public String describe() {
        return "CancellableContinuation(" + DebugStrings.toDebugString(getDelegate()) + ")";
    }


    @Override
    public TaskContext getContext() {
        return this.context;
    }

    @Override
    public <T> T unwrap(Object state) {
        return state instanceof IdempotentResult ? (T) ((IdempotentResult) state).value : (T) state;
    }
}
