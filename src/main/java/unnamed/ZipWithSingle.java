/*
 * Combines each value of the main source with the latest value seen so far from a second source.
 * The second source only stores its newest value in the coordinator, which is itself an
 * AtomicReference. Each main value is paired with that stored value through zipper and passed on.
 * An error from either source ends the stream, completion of the main source ends it, and
 * completion of the second source is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipWithSingle<T, U, R> extends UpstreamOperator<T, R> {

	public final BiCombiner<? super T, ? super U, ? extends R> zipper;
	public final ObservableSource<? extends U> other;

	public ZipWithSingle(ObservableSource<T> source,
			BiCombiner<? super T, ? super U, ? extends R> zipper,
			ObservableSource<? extends U> other
	) {
		super(source);
		this.zipper = zipper;
		this.other = other;
	}

	@Override public void subscribeActual(ItemObserver<? super R> observer) {

		// Serializing is needed because the second source's error and the main source's signals
		// can arrive on different threads.
		SerializedObserver<R> serial = new SerializedObserver<>(observer);

		ZipCoordinator<T, U, R> parent = new ZipCoordinator<>(serial, zipper);
		serial.onSubscribe(parent);

		// The second source is subscribed first, so a value it emits synchronously is already
		// stored when main values begin.
		other.subscribe(new OtherObserver(parent));

		source.subscribe(parent);
	}

	static final class ZipCoordinator<T, U, R> extends AtomicReference<U>
			implements ItemObserver<T>, Disposable {
		public static final long serialVersionUID = -312246233408980075L;

		public final ItemObserver<? super R> downstream;
		public final BiCombiner<? super T, ? super U, ? extends R> zipper;

		public final AtomicReference<Disposable> upstream = new AtomicReference<>();
		public final AtomicReference<Disposable> otherDisposable = new AtomicReference<>();

		public ZipCoordinator(ItemObserver<? super R> downstream, BiCombiner<? super T, ? super U, ? extends R> zipper) {
			this.downstream = downstream;
			this.zipper = zipper;
		}

		/**
		 * Cancels the main source before reporting, so no main values follow the error.
		 */
		public void otherError(Throwable ex) {
			DisposableHelper.dispose(upstream);
			downstream.onError(ex);
		}

		@Override
		public void onSubscribe(Disposable d) {
			DisposableHelper.setOnce(upstream, d);
		}

		public boolean setOther(Disposable d) {
			return DisposableHelper.setOnce(otherDisposable, d);
		}

		@Override
		public void onNext(T t) {
			// values arriving before the other source's first value are dropped
			U u = get();
			if (u != null) {
				R r;

				try {
					// A zipper exception or a null result disposes both sources and becomes the
					// stream's error. Fatal errors are rethrown instead.
					r = zipper.apply(t, u);
					Checks.checkNotNull(r, "The combiner returned a null value");
				} catch (Throwable e) {
					Exceptions.throwIfFatal(e);
					dispose();
					downstream.onError(e);
					return;
				}

				downstream.onNext(r);
			}
		}

		@Override
		public void onError(Throwable e) {
			// The main source has already terminated, so only the second source still needs
			// cancelling.
			DisposableHelper.dispose(otherDisposable);
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			DisposableHelper.dispose(otherDisposable);
			downstream.onComplete();
		}

		@Override
		public boolean isDisposed() {
			// Disposal state follows the main subscription only.
			return DisposableHelper.isDisposed(upstream.get());
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(upstream);
			DisposableHelper.dispose(otherDisposable);
		}
	}

	/**
	 * Observes the other source and forwards its latest value or exception
	 * to the coordinator.
	 */
	final class OtherObserver implements ItemObserver<U> {

		public final ZipCoordinator<T, U, R> parent;

		public OtherObserver(ZipCoordinator<T, U, R> parent) {
			this.parent = parent;
		}

		@Override
		public void onSubscribe(Disposable d) {
			parent.setOther(d);
		}

		@Override
		public void onNext(U value) {
			// keep the latest value of the other source
			parent.lazySet(value);
		}

		@Override
		public void onError(Throwable e) {
			parent.otherError(e);
		}

		/**
		 * After completion the last stored value stays in place, so later main values still zip
		 * with it.
		 */
		@Override
		public void onComplete() {
			// ignored
		}
	}
}
