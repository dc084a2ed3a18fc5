/*
 * Continuation that can also be given a handler for errors.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ErrorHandlingSource<T> extends Continuation<T> {
    void setErrorHandler(Function1<? super Throwable, Unit> errorHandler);
}
