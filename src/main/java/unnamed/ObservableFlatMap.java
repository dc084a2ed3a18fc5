/*
 * Merges the items of many inner sources. MergeObserver maps each upstream item to a source and
 * subscribes an InnerObserver to it, which routes items back through the parent's synchronized
 * emit so downstream calls never overlap. MergeObserver is also an AtomicInteger counting the
 * sources still active, starting at one for the upstream, and the completion that brings it to
 * zero completes downstream. The upstream and inner Disposables share one CompositeSubscription,
 * so disposing the merge or a first error disposes them all, while terminated allows downstream
 * only one terminal signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Maps each item to an ObservableSource, subscribes to all of them and merges their items into
 * one serialized stream; completes when the upstream and every inner source have completed.
 */
public final class ObservableFlatMap<T, U> extends UpstreamOperator<T, U> {
    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper;

    public ObservableFlatMap(ObservableSource<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super U> observer) {
        source.subscribe(new MergeObserver<T, U>(observer, mapper));
    }

    static final class MergeObserver<T, U> extends AtomicInteger implements ItemObserver<T>, Disposable {
        private static final long serialVersionUID = -2117620485640801370L;

        final ItemObserver<? super U> downstream;
        final ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper;
        final CompositeSubscription set = new CompositeSubscription();
        boolean terminated;

        MergeObserver(ItemObserver<? super U> actual, ThrowingFunction<? super T, ? extends ObservableSource<? extends U>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
            // The starting count of 1 stands for the upstream itself, which must also complete
            // before downstream can.
            lazySet(1);
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
            // Downstream gets the merge observer rather than d, so disposing it disposes every
            // source in the set.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            ObservableSource<? extends U> p;
            try {
                p = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            // The count must rise before subscribing, because an inner source can complete
            // synchronously inside subscribe. Example: the count is 1, an item raises it to 2, and
            // the inner completes at once, bringing it back to 1 rather than to 0 while the
            // upstream is still running.
            getAndIncrement();
            p.subscribe(new InnerObserver<U>(this));
        }

        /**
         * Synchronized so that inner sources on different threads never call downstream.onNext at
         * the same time. Items that arrive after termination are dropped.
         */
        synchronized void emit(U u) {
            if (!terminated) {
                downstream.onNext(u);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Only the first error is passed on. Later errors from other inner sources go to
            // RxPlugins.onError, because downstream has already terminated.
            synchronized (this) {
                if (terminated) {
                    RxPlugins.onError(t);
                    return;
                }
                terminated = true;
            }
            set.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Upstream and inner completions share this path, and only the one that brings the
            // count to zero completes downstream. The terminated check stops a completion from
            // following an error.
            if (decrementAndGet() == 0) {
                synchronized (this) {
                    if (terminated) {
                        return;
                    }
                    terminated = true;
                }
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            set.dispose();
        }

        @Override
        public boolean isDisposed() {
            return set.isDisposed();
        }
    }

    static final class InnerObserver<U> implements ItemObserver<U> {
        final MergeObserver<?, U> parent;
        Disposable upstream;

        InnerObserver(MergeObserver<?, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            parent.set.add(d);
        }

        @Override
        public void onNext(U t) {
            parent.emit(t);
        }

        @Override
        public void onError(Throwable t) {
            parent.onError(t);
        }

        @Override
        public void onComplete() {
            // Removes the finished inner's Disposable from the set so that completed sources do
            // not pile up. The null check covers a source that completes without calling
            // onSubscribe.
            if (upstream != null) {
                parent.set.delete(upstream);
            }
            parent.onComplete();
        }
    }
}
