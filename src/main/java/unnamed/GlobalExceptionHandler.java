/*
 * Passes a coroutine exception to every CoroutineExceptionHandler found through ServiceLoader,
 * then reports it to the current thread's uncaught exception handler. A handler that throws does
 * not stop the loop: its failure is merged with the original exception and reported the same way
 * before the next handler runs.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A global exception handler for all of coroutines
 */
public final class GlobalExceptionHandler {
    public static final List<CoroutineExceptionHandler> handlers;

    static {
        // Providers are looked up with the interface's own class loader, and the list is built
        // once, when the class initialises.
        ServiceLoader load = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader());
        Intrinsics.checkExpressionValueIsNotNull(load, "ServiceLoader.load(servi\u2026serviceClass.classLoader)");
        handlers = StreamUtils.toList(load);
    }

    public static final void handleException(CoroutineContext taskContext, Throwable ex) {
        Intrinsics.checkParameterIsNotNull(taskContext, "context");
        Intrinsics.checkParameterIsNotNull(ex, "exception");
        for (CoroutineExceptionHandler coroutineExceptionHandler : handlers) {
            try {
                coroutineExceptionHandler.handleException(taskContext, ex);
            }
            catch (Throwable cause) {
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkExpressionValueIsNotNull(currentThread, "currentThread");
                // mergeExceptions combines the original exception with the handler's failure so
                // both reach the uncaught handler.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ExceptionMerger.mergeExceptions(ex, cause));
            }
        }
        Thread currentThread2 = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread2, "currentThread");
        // Runs after the loop, so the original exception still reaches the thread's handler when
        // no provider was found.
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, ex);
    }
}
