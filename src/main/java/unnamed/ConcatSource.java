/*
 * Runs completable sources in array order, subscribing to each one only after the previous one
 * completes. It fails as soon as any source fails. A counter loop in drain stops sources that
 * complete synchronously from nesting calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to the completable sources one after the other and completes after the last one.
 */
public final class ConcatSource extends Completable {
	public final CompletableSource[] sources;

	public ConcatSource(CompletableSource[] sources) {
		this.sources = sources;
	}

	@Override
	public void subscribeActual(CompletableObserver s) {
		ConcatSubscriber parent = new ConcatSubscriber(s, sources);
		// Downstream receives the container that holds the current inner source's disposable, so
		// disposing it reaches whichever source is running.
		s.onSubscribe(parent.set);
		parent.drain();
	}

	static final class ConcatSubscriber extends AtomicInteger implements CompletableObserver {

		public static final long serialVersionUID = -7965400327305809232L;
		public final CompletableObserver downstream;

		public final CompletableSource[] sources;

		public int index;

		public final AtomicDisposable2 set;

		public ConcatSubscriber(CompletableObserver downstream, CompletableSource[] sources) {
			this.downstream = downstream;
			this.sources = sources;
			this.set = new AtomicDisposable2();
		}

		@Override
		public void onSubscribe(Disposable s) {
			set.replace(s);
		}

		@Override
		public void onError(Throwable t) {
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			drain();
		}

		public void drain() {
			if (set.isDisposed()) {
				return;
			}

			// The AtomicInteger counts pending drain requests. Only the caller that moves it from
			// 0 runs the loop. A source that completes synchronously only bumps the count, so the
			// loop continues instead of recursing.
			if (getAndIncrement() != 0) {
				return;
			}

			CompletableSource[] a = sources;

			do {
				if (set.isDisposed()) {
					return;
				}

				// index is read and advanced before the bound check. With two sources, 0 and 1
				// subscribe and 2 completes; an empty array completes at once.
				int i = index;
				index = i + 1;

				if (i == a.length) {
					downstream.onComplete();
					return;
				}

				a[i].subscribe(this);

			} while (decrementAndGet() != 0);
		}
	}
}
