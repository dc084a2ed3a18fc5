/*
 * Emits only the element at a zero-based position of an observable, then completes. If the source
 * completes first, it can emit a default value, fail with NoSuchElementException, or complete
 * empty. Each subscription gets its own ElementAtSubscriber, which counts items and disposes the
 * upstream once the target position is reached.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementAtOrDefault<T> extends UpstreamOperator<T, T> {
    public final T defaultValue;
    public final long index;
    public final boolean hasDefault;

    public ElementAtOrDefault(ObservableSource<T> source, long index, T defaultValue, boolean hasDefault) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.hasDefault = hasDefault;
    }

    @Override
    public void subscribeActual(final ItemObserver<? super T> t) {
        source.subscribe(new ElementAtSubscriber<T>(t, index, defaultValue, hasDefault));
    }

    static final class ElementAtSubscriber<T> implements ItemObserver<T>, Disposable {
        public final ItemObserver<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public final boolean hasDefault;

        public Disposable upstream;
        /**
         * Items seen so far before the target; compared before it is incremented.
         */
        public long count;
        /**
         * Set once a terminal signal has gone downstream, so later events are dropped.
         */
        public boolean done;

        public ElementAtSubscriber(ItemObserver<? super T> actual, long index, T defaultValue, boolean hasDefault) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
            this.hasDefault = hasDefault;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second upstream; passing this downstream lets downstream disposal
            // reach the upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

                @Override
                public void onNext(T t) {
                    if (done) {
                        return;
                    }
            long c = count;
                    // With index 2 and items a, b, c, count reads 0, 1, 2, so c is emitted.
                    if (c == index) {
                        // done is set before dispose so any item the upstream still delivers is
                        // ignored.
                        done = true;
                        upstream.dispose();
                        downstream.onNext(t);
                        downstream.onComplete();
                        return;
                    }
            count = c + 1;
        }

                @Override
                public boolean isDisposed() {
                    return upstream.isDisposed();
                }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal error cannot go downstream, so it goes to the global error
                // hook.
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                T v = defaultValue;
                // A null default with hasDefault set fails; a null default without it completes
                // empty; a non-null default is emitted and then completed.
                if (v == null && hasDefault) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    if (v != null) {
                        downstream.onNext(v);
            }
                    downstream.onComplete();
                }
            }
        }
    }

}
