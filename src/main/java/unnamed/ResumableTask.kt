package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface ResumableTask<T> : Runnable {
    /**
     * Resume mode of this task, checked with [isCancellableMode].
     */
    val resumeMode: Int

    /**
     * Returns the failure cause if the state holds one, null otherwise.
     */
    fun getExceptionalResult(state: Any?): Throwable? =
            if (state is ThrowableHolder) state.cause else null

    val delegate: Continuation<T>

    /**
     * Takes the state to resume the delegate with.
     */
    public fun takeState(): Any?

    /**
     * Unboxes a state taken by [takeState].
     */
    @Suppress("UNCHECKED_CAST")
    public fun <S> unboxState(state: Any?): S = state as S

    /**
     * This function can be directly submitted to Java executor.
     */
    override fun run() {
        try {
            // The cast means run() works only when the delegate is a DispatchedContinuation; any
            // other delegate throws here and is wrapped below.
            val dc = delegate as DispatchedContinuation<T>
            val cont = dc.continuation
            val context = cont.context
            val job = if (isCancellableMode(resumeMode)) context[Job] else null
            // The state is taken before the cancellation check, so a cancelled task still consumes
            // its state.
            val state = takeState() // NOTE: Must take state in any case, even if cancelled
            withCoroutineContext(context, dc.countOrElement) {
                // A cancelled job wins over any stored result or failure; the continuation resumes
                // with the job's cancellation exception.
                if (job != null && !job.isActive) {
                    cont.resumeWithException(job.cancellationException)
                } else {
                    val exception = getExceptionalResult(state)
                    if (exception != null) {
                        cont.resumeWithException(exception)
                    } else {
                        cont.resume(unboxState<T>(state))
                    }
                }
            }
        } catch (t: Throwable) {
            throw WrappedRuntimeException("Unexpected exception running $this", t)
        }
    }
}
