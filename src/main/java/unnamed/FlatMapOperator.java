/*
 * Maps each item from an observable source to a single-value source and subscribes to all of them
 * at once. Their success values go downstream in the order they arrive, and the stream completes
 * once the upstream and every inner source have finished. With delayErrors false, the first error
 * disposes the inners and is sent at once. With delayErrors true, errors gather in ErrorCollector
 * and are sent after all sources end. The subscriber's own counter serializes emissions, and a
 * queue holds values that arrive while another thread emits.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapOperator<T, R> extends UpstreamOperator<T, R> {

	public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

	public final boolean delayErrors;

	public FlatMapOperator(ObservableSource<T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper,
										boolean delayErrors) {
		super(source);
		this.mapper = mapper;
		this.delayErrors = delayErrors;
	}

	@Override
	public void subscribeActual(ItemObserver<? super R> s) {
		// Each subscriber gets its own FlatMapSubscriber, so no state is shared between
		// subscriptions.
		source.subscribe(new FlatMapSubscriber<T, R>(s, mapper, delayErrors));
	}

	/**
	 * The inherited AtomicInteger value counts drain requests and acts as the emit lock. The
	 * thread that raises it from 0 emits; other threads only add to it.
	 */
	static final class FlatMapSubscriber<T, R> extends AtomicInteger
					implements ItemObserver<T>, Disposable {

		public static final long serialVersionUID = 8600231336733376951L;

		public Disposable upstream;

		/**
		 * Set by dispose; checked before subscribing new inners and by the drain loop.
		 */
		public volatile boolean done;

		public final ItemObserver<? super R> downstream;

		public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

		public final boolean delayErrors;

		public final CompositeSubscription inners;

		public final ErrorCollector errors;

		/**
		 * Starts at 1 for the upstream and rises by 1 per inner source. It reaches 0 only when the
		 * upstream has terminated and every inner has finished.
		 */
		public final AtomicInteger wip;

		/**
		 * Created on first need by getOrCreateQueue. Inner callbacks fill it under a lock on the
		 * queue, and only the thread holding the drain lock empties it.
		 */
		public final AtomicReference<SpscLinkedQueue<R>> queue;

        public FlatMapSubscriber(ItemObserver<? super R> s, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = s;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.inners = new CompositeSubscription();
            this.errors = new ErrorCollector();
            this.wip = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        public void clearQueue() {
            SpscLinkedQueue<R> current = this.queue.get();
            if (current != null) {
                current.clear();
            }
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; later callers'
            // increments tell that loop to look again.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            ItemObserver<? super R> downstream = this.downstream;
            AtomicInteger wip = this.wip;
            AtomicReference<SpscLinkedQueue<R>> queue = this.queue;
            int missed = 1;
            while (!this.done) {
                // Without delayErrors, the first recorded error ends the stream right away and
                // drops the queued values.
                if (!this.delayErrors && this.errors.get() != null) {
                    Throwable ex = this.errors.terminate();
                    clearQueue();
                    downstream.onError(ex);
                    return;
                }
                boolean noActive = wip.get() == 0;
                SpscLinkedQueue<R> qr = queue.get();
                Object current = qr != null ? qr.poll() : null;
                boolean empty = current == null;
                // Nothing active and nothing queued means the end: a gathered error is sent if
                // there is one, else completion.
                if (noActive && empty) {
                    Throwable ex = this.errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                if (empty) {
                    // Subtracts the requests seen so far. 0 means none came in meanwhile and the
                    // lock is released; otherwise the loop checks again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                downstream.onNext((R) current);
            }
            // Reached only after dispose; any queued values are dropped.
            clearQueue();
        }

        public SpscLinkedQueue<R> getOrCreateQueue() {
            while (true) {
                SpscLinkedQueue<R> existing = this.queue.get();
                if (existing != null) {
                    return existing;
                }
                SpscLinkedQueue<R> qr = new SpscLinkedQueue<>();
                // compareAndSet keeps a single queue when two threads race to create it; the loser
                // retries and returns the winner's queue.
                if (this.queue.compareAndSet(null, qr)) {
                    return qr;
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts only the first upstream; only then is downstream
            // told about this subscriber.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            SingleSource source;
            try {
                // A throwing mapper or a null result cancels the upstream and goes through onError
                // like an upstream failure.
                Object mapped = mapper.apply(t);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null SingleSource");
                source = (SingleSource) mapped;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.upstream.dispose();
                onError(ex);
                return;
            }
            // wip rises before subscribing, so the stream cannot be judged finished while this
            // inner is starting.
            this.wip.getAndIncrement();
            FlatMapSubscriber<T, R>.InnerObserver inner = new InnerObserver();
            if (!this.done && this.inners.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.done;
        }

        @Override
        public void dispose() {
            // done is set before disposing, so a running drain loop and later onNext calls see the
            // stop.
            this.done = true;
            this.upstream.dispose();
            this.inners.dispose();
        }

        @Override
        public void onComplete() {
            // The upstream's end removes its share of wip; drain completes only when the inners
            // are also done.
            this.wip.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable e) {
            this.wip.decrementAndGet();
            // addError returns false once the errors are terminated, and that error then goes to
            // RxJavaPlugins.onError instead of downstream.
            if (this.errors.addError(e)) {
                if (!this.delayErrors) {
                    this.inners.dispose();
                }
                drain();
                return;
            }
            RxJavaPlugins.onError(e);
        }

        public void innerSuccess(InnerObserver inner, R value) {
            this.inners.delete(inner);
            // Fast path: when no one else is draining and the counter moves from 0 to 1, the value
            // goes straight downstream. Otherwise it is queued under the queue's lock, and
            // drainLoop runs only if this call is the one that took the counter from 0.
            if (get() != 0 || !compareAndSet(0, 1)) {
                SpscLinkedQueue<R> current = getOrCreateQueue();
                synchronized (current) {
                    current.offer(value);
                }
                this.wip.decrementAndGet();
                if (getAndIncrement() != 0) {
                    return;
                }
                drainLoop();
                return;
            }
            ItemObserver<? super R> downstream = this.downstream;
            downstream.onNext(value);
            // After emitting: if this was the last active source and nothing is queued, the stream
            // ends here. Otherwise the counter is lowered, and drainLoop runs if other requests
            // came in while emitting.
            boolean lastWip = this.wip.decrementAndGet() == 0;
            SpscLinkedQueue<R> qr = this.queue.get();
            if (lastWip && (qr == null || qr.isEmpty())) {
                Throwable ex = errors.terminate();
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
            } else if (decrementAndGet() != 0) {
                drainLoop();
            }
        }

        public void innerError(InnerObserver inner, Throwable ex) {
            this.inners.delete(inner);
            // Without delayErrors, an inner error cancels the upstream and all other inners before
            // wip is lowered and the drain sends the error.
            if (this.errors.addError(ex)) {
                if (!this.delayErrors) {
                    this.upstream.dispose();
                    this.inners.dispose();
                }
                this.wip.decrementAndGet();
                drain();
                return;
            }
            RxJavaPlugins.onError(ex);
        }

        /**
         * Holds its own Disposable so the composite can cancel it singly; results are handed back
         * to the outer subscriber.
         */
        final class InnerObserver extends AtomicReference<Disposable> implements
                SingleObserver<R>, Disposable {

            public static final long serialVersionUID = -502562646270949838L;

            public InnerObserver() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce accepts a single Disposable.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSuccess(R t) {
                innerSuccess(this, t);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }
        }
    }
}
