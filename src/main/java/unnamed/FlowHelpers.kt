/*
 * Turns callback-based HttpCall requests into suspending calls and rethrows an exception from a
 * suspend point. Each collect variant enqueues the call with its own callback, which is handed the
 * continuation. Each variant also cancels the call when the waiting coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and rethrows the exception after a round trip through the default dispatcher.
internal suspend fun collectCatching(exception: Exception): Nothing {
    // The continuation is resumed through Dispatchers.Default and re-intercepted. As a result, the
    // exception surfaces only after a real suspension and a redispatch to the coroutine's own
    // dispatcher.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}

internal suspend fun <T> HttpCall<T>.collectFirst() =
    suspendCancellableCoroutine<Response<T>> { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(ResponseCallback(cont))
    }

internal suspend fun <T> HttpCall<T>.collectAll() =
    suspendCancellableCoroutine<T> { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(ResponseHandler(cont))
    }

internal suspend fun <T> HttpCall<T>.collectLatest() =
    suspendCancellableCoroutine<T> { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(ContinuationCallback(cont))
    }
