/*
 * Maps a retry attempt number to an Observable of StatusView.State. The provider's retryable
 * source is switch-mapped through an ExternalDirectoryMapper holding this function and the
 * attempt, so each new emission replaces the previous inner stream. Errors go to a trace function
 * from ThrowableFactory.
 */
package unnamed;

public final class RetryFunction<T, R> implements ThrowingFunction {
    public final RetryProvider provider;

    public RetryFunction(RetryProvider retryProvider)  {
        this.provider = retryProvider;
    }

    @Override public Object apply(Object o) {
        // The untyped entry point casts its argument to Integer, so any other type fails with
        // ClassCastException.
        return apply((Integer) o);
    }

    public final Observable<StatusView.State> apply(Integer attempt) {
        jBa.byte_(attempt, "attempt");
        Observable source = RetryProvider.getRetryable(provider).getSource().switchMap(new ExternalDirectoryMapper<>(this, attempt));
        Function1 onError = ThrowableFactory.createTrace$default(false, 1, null);
        // The Kotlin function is wrapped as a consumer only when present
        return source.doOnError((Consumer) (onError != null ? new FunctionConsumer(onError) : onError));
    }
}
