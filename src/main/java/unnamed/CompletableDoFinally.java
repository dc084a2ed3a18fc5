/*
 * Wraps the source's observer so that the Action runs after the downstream has received completion
 * or error, or after the downstream disposes. The wrapper is also the downstream's disposable. It
 * uses its AtomicInteger value as a once flag: 0 until runFinally first wins the compareAndSet, 1
 * afterwards. A dispose racing with a terminal signal therefore still runs the Action exactly
 * once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the Action once, after the completion or error has been passed on or after dispose.
 */
public final class CompletableDoFinally extends Completable {
    public final CompletableSource source;
    public final Action onFinally;

    public CompletableDoFinally(CompletableSource source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new DoFinallyObserver(observer, onFinally));
    }

    static final class DoFinallyObserver extends AtomicInteger implements CompletableObserver, Disposable {
        private static final long serialVersionUID = 4109457741734051389L;

        final CompletableObserver downstream;
        final Action onFinally;
        Disposable upstream;

        DoFinallyObserver(CompletableObserver actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // When DisposableHelper.validate accepts d, it is stored before the downstream gets
            // this wrapper, so dispose and isDisposed called from the downstream find it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The downstream is signalled first, so the Action runs only after the terminal event
            // has been handled.
            downstream.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void dispose() {
            // Upstream is cancelled before the Action runs.
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        void runFinally() {
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxPlugins.onError(ex);
                }
            }
        }
    }
}
