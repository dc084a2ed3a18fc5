/*
 * Maps each upstream item to a CompletableSource and keeps only the newest one running: a new item
 * disposes the previous inner before subscribing to its own. Completion is signalled once upstream
 * is done and no inner is active. Without delayErrors, an error disposes everything and goes
 * straight downstream. With delayErrors, errors are collected and reported at that final point.
 * The inner reference also serves as the disposed flag, through the INNER sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletable<T> extends Completable {
	public final Observable<T> source;
	public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;
	public final boolean delayErrors;

	public FlatMapCompletable(Observable<T> source, ThrowingFunction<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
		this.source = source;
		this.mapper = mapper;
		this.delayErrors = delayErrors;
	}

	@Override
	public void subscribeActual(CompletableObserver s) {
		// When MaybeHelper.tryCompletableCallable reports that it handled the subscription,
		// upstream is not subscribed here.
		if (!MaybeHelper.tryCompletableCallable(source, mapper, s)) {
			source.subscribe(new FlatMapCompletableObserver<T>(s, mapper, delayErrors));
		}
	}

	static final class FlatMapCompletableObserver<T> implements ItemObserver<T>, Disposable {

		public final CompletableObserver downstream;
		public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;
		public final boolean delayErrors;
		public final ErrorCollector errors;

		/**
		 * Null when idle, the current InnerObserver while one runs, or INNER once disposed.
		 */
		public final AtomicReference<InnerObserver> inner;
		public volatile boolean done;
		public Disposable upstream;

		public FlatMapCompletableObserver(CompletableObserver s, ThrowingFunction<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
			this.downstream = s;
			this.mapper = mapper;
			this.delayErrors = delayErrors;
			this.errors = new ErrorCollector();
			this.inner = new AtomicReference<InnerObserver>();
		}

		public void disposeInner() {
			// Swapping in INNER first makes any later onNext see the sentinel and stop. getAndSet
			// hands a running inner to just one caller for disposal.
			InnerObserver o = inner.getAndSet(INNER);
			if (o != null && o != INNER) {
				o.dispose();
			}
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			CompletableSource cs;

			try {
				// A mapper failure or a null result disposes upstream and goes through onError, so
				// delayErrors applies to it as well.
				cs = Checks.checkNotNull(mapper.apply(t), "The mapper returned a null CompletableSource");
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				upstream.dispose();
				onError(ex);
				return;
			}

			InnerObserver inner = new InnerObserver(this);

			// The CAS retries if another thread changed the slot, and stops without subscribing if
			// disposal put INNER there.
			for (; ; ) {
				InnerObserver o = this.inner.get();
				if (o == INNER) {
					break;
				}
				if (this.inner.compareAndSet(o, inner)) {
					if (o != null) {
						o.dispose();
					}
					cs.subscribe(inner);
					break;
				}
			}
		}

		@Override
		public boolean isDisposed() {
			return inner.get() == INNER;
		}

		@Override
		public void dispose() {
			upstream.dispose();
			disposeInner();
		}

		@Override
		public void onComplete() {
			done = true;
			// While an inner is active, the terminal signal is left to innerComplete or
			// innerError, both of which check done.
			if (inner.get() == null) {
				Throwable ex = errors.terminate();
				if (ex == null) {
					downstream.onComplete();
				} else {
					downstream.onError(ex);
				}
			}
		}

		@Override
		public void onError(Throwable t) {
			if (errors.add(t)) {
				// With delayErrors, an upstream error only marks the stream done; it is reported
				// from onComplete once no inner is running.
				if (delayErrors) {
					onComplete();
				} else {
					disposeInner();
					Throwable ex = errors.terminate();
					if (ex != ErrorCollector.TERMINATED) {
						downstream.onError(ex);
					}
				}
			} else {
				RxPlugins.onError(t);
			}
		}

		public void innerError(InnerObserver inner, Throwable t) {
			// Only the inner still held in the slot may report. A replaced or disposed one fails
			// the CAS, and its error goes to RxPlugins.
			if (this.inner.compareAndSet(inner, null)) {
				if (errors.add(t)) {
					if (delayErrors) {
						if (done) {
							Throwable ex = errors.terminate();
							downstream.onError(ex);
						}
					} else {
						dispose();
						Throwable ex = errors.terminate();
						if (ex != ErrorCollector.TERMINATED) {
							downstream.onError(ex);
						}
					}
				} else {
					RxPlugins.onError(t);
				}
			} else {
				RxPlugins.onError(t);
			}
		}

		public void innerComplete(InnerObserver inner) {
			// Setting the slot to null marks the stream idle, so a later upstream onComplete can
			// finish. If upstream is already done, the stream finishes here.
			if (this.inner.compareAndSet(inner, null)) {
				if (done) {
					Throwable ex = errors.terminate();
					if (ex == null) {
						downstream.onComplete();
					} else {
						downstream.onError(ex);
					}
				}
			}
		}

		/**
		 * A sentinel with no parent; it is never subscribed and is compared only by identity.
		 */
		public static final InnerObserver INNER = new InnerObserver(null);

		static final class InnerObserver extends AtomicReference<Disposable> implements CompletableObserver {

			public static final long serialVersionUID = -8003404460084760287L;
			public final FlatMapCompletableObserver<?> parent;

			public InnerObserver(FlatMapCompletableObserver<?> parent) {
				this.parent = parent;
			}

			@Override
			public void onSubscribe(Disposable d) {
				DisposableHelper.set(this, d);
			}

			@Override
			public void onError(Throwable t) {
				parent.innerError(this, t);
			}

			@Override
			public void onComplete() {
				parent.innerComplete(this);
			}

			public void dispose() {
				DisposableHelper.dispose(this);
			}
		}
	}
}
