/*
 * Each InnerObserver tags its signals with index 0 or 1 and hands them to one LatestCoordinator,
 * which keeps the newest item per source and calls the combiner once both have one. Its methods
 * are synchronized, so the two sources' signals never overlap downstream. An error, a failing
 * combiner or the end of the stream disposes both upstreams together through the
 * CompositeSubscription.
 */
package unnamed;

/**
 * Once both sources have emitted, emits the combination of their latest items each time either
 * emits; completes when both have completed, or when one completes without an item.
 */
public final class ObservableCombineLatest<T1, T2, R> extends Observable<R> {
    public final ObservableSource<? extends T1> source1;
    public final ObservableSource<? extends T2> source2;
    public final BiCombiner<? super T1, ? super T2, ? extends R> combiner;

    public ObservableCombineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiCombiner<? super T1, ? super T2, ? extends R> combiner) {
        this.source1 = source1;
        this.source2 = source2;
        this.combiner = combiner;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super R> observer) {
        LatestCoordinator<T1, T2, R> parent = new LatestCoordinator<T1, T2, R>(observer, combiner);
        // onSubscribe comes before either source is subscribed, so downstream can dispose before
        // any signal.
        observer.onSubscribe(parent);
        source1.subscribe(new InnerObserver<T1>(parent, 0));
        source2.subscribe(new InnerObserver<T2>(parent, 1));
    }

    static final class LatestCoordinator<T1, T2, R> implements Disposable {
        final ItemObserver<? super R> downstream;
        final BiCombiner<? super T1, ? super T2, ? extends R> combiner;
        final CompositeSubscription set = new CompositeSubscription();
        /**
         * A null slot means that source has not emitted yet.
         */
        final Object[] latest = new Object[2];
        final boolean[] completed = new boolean[2];
        /**
         * Set once on the first terminal event; later items and completions are dropped, and later
         * errors go to RxPlugins.onError.
         */
        boolean terminated;

        LatestCoordinator(ItemObserver<? super R> actual, BiCombiner<? super T1, ? super T2, ? extends R> combiner) {
            this.downstream = actual;
            this.combiner = combiner;
        }

        @SuppressWarnings("unchecked")
        synchronized void innerNext(int index, Object item) {
            if (terminated) {
                return;
            }
            // Only the newest item per source is kept. Example: source 0 emits a and source 1
            // emits 1, giving combiner(a, 1); source 0 then emits b, giving combiner(b, 1), and a
            // is gone.
            latest[index] = item;
            if (latest[0] == null || latest[1] == null) {
                return;
            }
            R v;
            try {
                // A combiner that throws or returns null ends the stream: both sources are
                // disposed and the error goes downstream.
                v = ObjectHelper.requireNonNull(combiner.apply((T1) latest[0], (T2) latest[1]), "The combiner returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                terminated = true;
                set.dispose();
                downstream.onError(ex);
                return;
            }
            downstream.onNext(v);
        }

        synchronized void innerError(Throwable e) {
            if (terminated) {
                RxPlugins.onError(e);
                return;
            }
            terminated = true;
            set.dispose();
            downstream.onError(e);
        }

        synchronized void innerComplete(int index) {
            if (terminated) {
                return;
            }
            completed[index] = true;
            // A source that completes without ever emitting leaves no pair to form, so the stream
            // completes at once; otherwise it waits for both. Example: source 1 completes before
            // any item, so downstream completes even if source 0 keeps emitting.
            if (latest[index] == null || (completed[0] && completed[1])) {
                terminated = true;
                set.dispose();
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

    static final class InnerObserver<T> implements ItemObserver<T> {
        final LatestCoordinator<?, ?, ?> parent;
        final int index;

        InnerObserver(LatestCoordinator<?, ?, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            parent.set.add(d);
        }

        @Override
        public void onNext(T t) {
            parent.innerNext(index, t);
        }

        @Override
        public void onError(Throwable t) {
            parent.innerError(t);
        }

        @Override
        public void onComplete() {
            parent.innerComplete(index);
        }
    }
}
