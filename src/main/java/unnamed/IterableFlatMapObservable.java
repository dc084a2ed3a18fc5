/*
 * Turns a single-value source into a stream of items. When the source succeeds, the mapper turns
 * its value into an Iterable, each element is sent downstream, and then the stream completes. One
 * IterableFlatMapSubscriber observes the source, serves as the downstream's Disposable, and acts
 * as a queue (poll, isEmpty, clear) for a downstream that asks for fusion. Without fusion,
 * onSuccess pushes elements in a loop that watches the volatile cancelled flag. With fusion, it
 * stores the iterator, signals onNext(null) then onComplete, and the elements are pulled through
 * poll. Errors from the source, the mapper or the iterator end in onError.
 */
package unnamed;

import java.util.Iterator;

public final class IterableFlatMapObservable<T, R> extends Observable<R> {

    public final SingleSource<T> source;

    public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

    public IterableFlatMapObservable(SingleSource<T> source,
            ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ItemObserver<? super R> observer) {
        // Downstream is not told directly; it gets onSubscribe from inside the subscriber's own
        // onSubscribe.
        source.subscribe(new IterableFlatMapSubscriber<T, R>(observer, mapper));
    }

    static final class IterableFlatMapSubscriber<T, R> extends WipCounter<R>
    implements SingleObserver<T> {

        public static final long serialVersionUID = -8938804753851907758L;

        public final ItemObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

        /**
         * Set only by requestFusion and read in onSuccess to choose between pushing and handing
         * over the iterator.
         */
        public boolean fusionRequested;

        /**
         * Volatile so a dispose on another thread is seen by the push loop between elements.
         */
        public volatile boolean cancelled;

        /**
         * Filled only in fused mode; poll consumes it, and it is reset to null when exhausted or
         * cleared.
         */
        public volatile Iterator<? extends R> iterator;

        public Disposable upstream;

        public IterableFlatMapSubscriber(ItemObserver<? super R> downstream, ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a disposable that validate accepts against the current upstream is stored.
            // Downstream then gets this object as its Disposable, before any item can arrive.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            final ItemObserver<? super R> a = downstream;

            Iterator<? extends R> iterator;
            boolean quickResult;
            try {
                // The mapper, iterator() and the first hasNext share one try, so a throw from any
                // of them becomes onError.
                iterator = mapper.apply(value).iterator();
                quickResult = iterator.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                a.onError(ex);
                return;
            }

            // An empty Iterable completes at once without any onNext.
            if (!quickResult) {
                a.onComplete();
                return;
            }

            if (fusionRequested) {
                iterator = this.iterator = iterator;
                // In fused mode the null onNext only tells downstream that data is ready; the
                // values come from poll.
                a.onNext(null);
                a.onComplete();
                return;
            }

            // Trace for [a, b]: next gives a and onNext(a); hasNext is true, so the loop
            // continues; next gives b and onNext(b); hasNext is false, so onComplete.
            for (;;) {
                if (cancelled) {
                    break;
                }

                R v;

                try {
                    v = iterator.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                a.onNext(v);

                // Checking again right after onNext stops the loop as soon as downstream disposes
                // inside its onNext, without calling hasNext.
                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = iterator.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }
                if (b) {
                    continue;
                }

                a.onComplete();
                break;
            }
        }

        @Override
        public void onError(Throwable e) {
            // The upstream is marked disposed before the error goes down.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public boolean isEmpty() {
            // True both before any value arrives and after the last element has been polled.
            return iterator == null;
        }

        @Override
        public R poll() throws Exception {
            // Returns null when no iterator is stored. Otherwise it returns the next element,
            // rejecting null. For [a, b], the first poll returns a, and the second returns b and
            // clears iterator, so isEmpty turns true.
            Iterator<? extends R> it = iterator;
            if (it != null) {
                R v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
                if (!it.hasNext()) {
                    iterator = null;
                }
                return v;
            }
            return null;
        }

        @Override
        public void clear() {
            // Dropping the iterator discards any elements not yet polled.
            iterator = null;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            // The flag is set first so the push loop stops before upstream is disposed.
            cancelled = true;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public int requestFusion(int mode) {
            // 2 is the asynchronous fusion mode, 0 means no fusion
            if ((mode & 2) != 0) {
                // Only a mode with bit 2 set is granted, and the answer is always 2. For example,
                // mode 3 gives 2, while mode 1 gives 0 and leaves push mode on.
                fusionRequested = true;
                return 2;
            }
            return 0;
        }
    }
}
