/*
 * Keeps only the newest inner source. Each upstream item bumps index and subscribes an
 * InnerObserver tagged with it, and the SequentialDisposable holds the current inner. Inner
 * signals carry their tag and are checked against index under the parent's lock, so a late item
 * from a replaced source is dropped. Completion needs both done and no active inner, and whichever
 * of the two comes last triggers it, while terminated allows downstream only one terminal signal.
 */
package unnamed;

/**
 * Maps each item to an ObservableSource and passes on the items of the latest one only,
 * disposing the one before; completes when the upstream and the latest inner source have.
 */
public final class ObservableSwitchMap<T, R> extends UpstreamOperator<T, R> {
    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

    public ObservableSwitchMap(ObservableSource<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super R> observer) {
        source.subscribe(new SwitchMapObserver<T, R>(observer, mapper));
    }

    static final class SwitchMapObserver<T, R> implements ItemObserver<T>, Disposable {
        final ItemObserver<? super R> downstream;
        final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;
        final SequentialDisposable inner = new SequentialDisposable();
        Disposable upstream;
        /**
         * Tag of the newest inner source. Only signals carrying this value reach downstream.
         */
        long index;
        boolean done;
        /**
         * True from an item's arrival until its inner source completes, so that an upstream
         * completion waits for that source.
         */
        boolean innerActive;
        boolean terminated;
        volatile boolean cancelled;

        SwitchMapObserver(ItemObserver<? super R> actual, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long c;
            synchronized (this) {
                // index is bumped before mapping, so from this point on the previous inner's
                // signals are ignored, even before that inner is disposed.
                c = ++index;
                innerActive = true;
            }
            ObservableSource<? extends R> p;
            try {
                p = ObjectHelper.requireNonNull(mapper.apply(t), "The ObservableSource returned is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            InnerObserver<R> nextInner = new InnerObserver<R>(this, c);
            // The new source is subscribed only when update accepts the new inner.
            if (inner.update(nextInner)) {
                p.subscribe(nextInner);
            }
        }

        synchronized void innerNext(long id, R value) {
            if (id == index && !terminated) {
                downstream.onNext(value);
            }
        }

        void innerComplete(long id) {
            synchronized (this) {
                // A completion from a stale inner, or one after termination, is ignored. The
                // current inner clears innerActive and, if the upstream has already finished,
                // completes downstream. Example: the upstream ends while inner 3 runs, and inner
                // 3's completion then completes the whole stream.
                if (id != index || terminated) {
                    return;
                }
                innerActive = false;
                if (!done) {
                    return;
                }
                terminated = true;
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            synchronized (this) {
                if (terminated) {
                    RxPlugins.onError(t);
                    return;
                }
                terminated = true;
            }
            // Disposes the upstream and the current inner so that neither keeps running after the
            // error.
            dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                done = true;
                // While an inner is still running, completion is left to innerComplete, which sees
                // the done flag set here.
                if (innerActive || terminated) {
                    return;
                }
                terminated = true;
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // cancelled is volatile so that isDisposed reads it correctly from any thread. The
            // check makes a second dispose do nothing.
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
                inner.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }

    static final class InnerObserver<R> extends java.util.concurrent.atomic.AtomicReference<Disposable> implements ItemObserver<R>, Disposable {
        private static final long serialVersionUID = 3837284832786408377L;

        final SwitchMapObserver<?, R> parent;
        final long index;

        InnerObserver(SwitchMapObserver<?, R> parent, long index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(R t) {
            parent.innerNext(index, t);
        }

        @Override
        public void onError(Throwable t) {
            // Only the current inner may fail the whole stream. An error from a replaced inner
            // goes to RxPlugins.onError instead.
            if (index == parent.index) {
                parent.onError(t);
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            parent.innerComplete(index);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
