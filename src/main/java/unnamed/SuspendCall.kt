/*
 * Implements a state machine over SuspendContinuationBase: label counts resumptions, each step
 * first rethrows a failed result, and any third resumption throws IllegalStateException.
 */
package unnamed

/**
 * Runs [block] with [receiver] on its first resumption and passes the result through on the second.
 */
class SuspendCall(
    val capturedCompletion: SuspendContinuation,
    val capturedContext: SuspendContext,
    completion: SuspendContinuation,
    context: SuspendContext,
    val block: BinaryFunction,
    val receiver: Any?
) : SuspendContinuationBase(completion, context) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                ResultChecks.throwIfFailure(result)
                // The block receives this object as its continuation argument, and label is
                // already 1 when it runs.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                ResultChecks.throwIfFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
