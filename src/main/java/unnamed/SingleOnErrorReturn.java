/*
 * Turns a failing Single into a successful one. On error, it takes a value from errorFunction when
 * one is set, otherwise defaultValue, and emits that value as a success. Successes and the
 * subscription pass straight through.
 */
package unnamed;

public final class SingleOnErrorReturn<T> extends Single<T> {

    public final SingleSource<? extends T> source;
    public final ThrowingFunction<? super Throwable, ? extends T> errorFunction;
    public final T defaultValue;

    public SingleOnErrorReturn(
        SingleSource<? extends T> source,
        ThrowingFunction<? super Throwable, ? extends T> errorFunction,
        T defaultValue
    ) {
        this.source = source;
        this.errorFunction = errorFunction;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Wraps each subscriber so that only error handling changes.
        source.subscribe(new ResumeSingleObserver(observer));
    }

    public final class ResumeSingleObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public ResumeSingleObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            T value;

            ThrowingFunction<? super Throwable, ? extends T> f = errorFunction;
            // errorFunction takes priority over defaultValue whenever it is non-null.
            if (f != null) {
                try {
                    value = f.apply(e);
                } catch (Throwable e2) {
                    Exceptions.throwIfFatal(e2);
                    // If the function throws, downstream receives both errors, the original first.
                    downstream.onError(new CompositeException(e, e2));
                    return;
                }
            } else {
                value = defaultValue;
            }

            // A null value from either route becomes a NullPointerException whose cause is the
            // original error. For example, this happens when defaultValue is null and no function
            // is set.
            if (value == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            downstream.onSuccess(value);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }
}
