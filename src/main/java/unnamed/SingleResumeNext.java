/*
 * Each subscription wraps the downstream observer in a ResumeMainSingleObserver. A success passes
 * straight through. An error is handed to the resume function, and the Single it returns is
 * subscribed in place of the failed source. The wrapper extends AtomicReference and is itself the
 * Disposable that downstream receives, so dispose and isDisposed work on whatever disposable it
 * currently holds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resumes a Single with another Single when a Throwable is signalled.
 *
 * @param <T> the value type
 */
public final class SingleResumeNext<T> extends Single<T> {
    public final SingleSource<? extends T> source;

    public final ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

    public SingleResumeNext(SingleSource<? extends T> source, ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ResumeMainSingleObserver<T>(observer, resumeFunction));
    }

    static final class ResumeMainSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

        /**
         * Needed because AtomicReference is Serializable.
         */
        public static final long serialVersionUID = -5314538511045349925L;

        public final SingleObserver<? super T> downstream;

        public final ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

        public ResumeMainSingleObserver(SingleObserver<? super T> downstream, ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream is told of the subscription only when setOnce accepts this disposable,
            // and it receives the wrapper rather than the upstream disposable.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            SingleSource<? extends T> source;

            // The null check sits inside the try, so a null result takes the same failure path as
            // a function that throws.
            try {
                source = resumeFunction.apply(e);
                Checks.checkNotNull(source, "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other error reaches downstream as a
                // CompositeException that pairs the original error with the new one, and no
                // fallback is subscribed.
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // The fallback is subscribed only after the function succeeds. This wrapper is passed
            // along with downstream, so the fallback's subscription is linked to the Disposable
            // that downstream already holds.
            source.subscribe(new ForwardingSingleObserver<T>(this, downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads the disposable the wrapper currently holds.
            return DisposableHelper.isDisposed(get());
        }
    }
}
