/*
 * Turns a MaybeSource into a Completable that drops any value. Each subscriber gets its own
 * InnerCompletableObserver. That observer completes downstream on either a success or an empty
 * completion, and passes errors through.
 */
package unnamed;

public final class IgnoreValueCompletable<T> extends Completable {

    public final MaybeSource<T> source;

    static final class InnerCompletableObserver<T> implements MaybeObserver<T>, Disposable {

        public Disposable upstream;

        public final CompletableObserver downstream;

        public InnerCompletableObserver(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first valid Disposable is kept and announced downstream;
            // DisposableHelper.validate rejects a second one.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // Setting upstream to DISPOSED before signalling downstream makes isDisposed report
            // true once the source has terminated.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onSuccess(T t) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // Disposes the source first, then replaces the reference so that later isDisposed
            // calls read DISPOSED.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }
    }

    public IgnoreValueCompletable(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new InnerCompletableObserver<>(completableObserver));
    }
}
