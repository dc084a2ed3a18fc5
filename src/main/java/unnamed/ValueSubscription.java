package unnamed;

/**
 * A disposable that delivers at most one value, an error or a completion to the downstream
 * observer, with support for fusion.
 *
 * @param <T> the value type emitted
 */
public class ValueSubscription<T> extends WipCounter<T> {

	public static final long serialVersionUID = -5502432239815349361L;

	public final ItemObserver<? super T> downstream;

	public T value;

	public ValueSubscription(ItemObserver<? super T> downstream) {
		this.downstream = downstream;
	}

	/**
	 * Emit the given value to the child subscriber.
	 *
	 * @param v the value to emit
	 */
	public final void emitValue(T v) {
		int state = get();
		// 0x36: value ready (16), consumed (32), disposed (4) or terminated (2)
		if ((state & 0x36) != 0) {
			return;
		}
		ItemObserver<? super T> observer = downstream;
		// State 8 means fusion was granted. The value is parked, and onNext(null) tells the
		// consumer to call poll.
		if (state == 8) {
			value = v;
			lazySet(16);
			observer.onNext(null);
		} else {
			lazySet(2);
			observer.onNext(v);
		}
		// State is re-read after onNext. Completion is skipped only if onNext disposed this.
		if (get() != 4) {
			observer.onComplete();
		}
	}

	@Override
	public final void clear() {
		lazySet(32);
		value = null;
	}

	@Override
	public final int requestFusion(int mode) {
		// Only modes with bit 2 set are granted. State 8 then makes emitValue park the value for
		// poll.
		if ((mode & 2) != 0) {
			lazySet(8);
			return 2;
		}
		return 0;
	}

	@Override
	public final boolean isDisposed() {
		return get() == 4;
	}

	@Override
	public final boolean isEmpty() {
		return get() != 16;
	}

	@Override
	public void dispose() {
		set(4);
		value = null;
	}

	@Override
	public final T poll() throws Exception {
		// The value is handed out once. State 32 makes later calls return null.
		if (get() == 16) {
			T v = value;
			value = null;
			lazySet(32);
			return v;
		}
		return null;
	}

	/**
	 * Emits the error unless already terminated or disposed; otherwise the error goes to
	 * {@link RxPlugins#reportError(Throwable)}.
	 *
	 * @param e the exception
	 */
	public final void emitError(Throwable e) {
		if ((get() & 0x36) != 0) {
			RxPlugins.reportError(e);
			return;
		}
		lazySet(2);
		downstream.onError(e);
	}

	/**
	 * If not terminated or disposed, this will call {@link ItemObserver#onComplete()}.
	 */
	public final void emitComplete() {
		if ((get() & 0x36) != 0) {
			return;
		}
		lazySet(2);
		downstream.onComplete();
	}
}
