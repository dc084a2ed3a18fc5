package unnamed

import kotlin.coroutines.Continuation

/**
 * Invokes a suspending block with its receiver on the first resume; a second resume only returns the result.
 */
class ReceiverBlockContinuation<R, T>(
    private val completion: Continuation<T>,
    baseCompletion: Continuation<Any?>,
    private val block: (suspend R.() -> T)?,
    private val receiver: R
) : SuspendContinuationBase(baseCompletion) {

    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 runs the block; if the block suspends, its later resume arrives with label 1.
        return when (label) {
            0 -> {
                label = 1
                // This rethrows any failure passed in before the block is started.
                result.getOrThrow()
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // On the second resume, the block's result or failure is taken from the resume
                // value.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
