/*
 * Declares a context element that wraps continuations. It acts as a context holding only itself,
 * under the companion Key. get and minusKey answer only for that key, or for a TypedKey covering
 * it. Implementers must supply interceptContinuation. releaseInterceptedContinuation defaults to
 * doing nothing.
 */
package unnamed

interface ContinuationInterceptor : TaskContext.Element {

    companion object Key : TaskContext.ContextKey<ContinuationInterceptor>


    fun <T> interceptContinuation(continuation: TaskContinuation<T>): TaskContinuation<T>


    fun releaseInterceptedContinuation(continuation: TaskContinuation<*>) {
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : TaskContext.Element> get(key: TaskContext.ContextKey<E>): E? {
        // This element is the only element in its own context
        if (key is TypedKey) {
            return if (key.isSubKey(this.key)) {
                key.tryCast(this) as? E
            } else {
                null
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            return if (Key === key) this as E else null
        }
    }

    public override fun minusKey(key: TaskContext.ContextKey<*>): TaskContext {
        // Removing the matching key leaves an empty context
        if (key is TypedKey) {
            // A TypedKey removes the element only when both the key check and the cast succeed.
            // Otherwise the context is returned unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyTaskContext else this
        } else {
            return if (Key === key) EmptyTaskContext else this
        }
    }
}
