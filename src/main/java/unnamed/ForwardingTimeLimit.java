package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards every call to the delegate, which can never be null.
 */
public class ForwardingTimeLimit extends TimeLimit {

	public TimeLimit delegate;
	/**
	 * Sets the delegate of this wrapper.
	 *
	 * @return this instance.
	 */
	public final ForwardingTimeLimit setDelegate(TimeLimit delegate) {
		if (delegate == null) throw new IllegalArgumentException("delegate == null");
		this.delegate = delegate;
		return this;
	}

	@Override
	public TimeLimit timeout(long timeout) {
		// Returns the delegate's result rather than this, so chained calls continue on the
		// delegate.
		return delegate.timeout(timeout);
	}

	@Override
	public TimeLimit timeoutIn(long timeout, TimeUnit timeUnit) {
		return delegate.timeoutIn(timeout, timeUnit);
	}

	@Override
	public TimeLimit clearTimeout() {
		return delegate.clearTimeout();
	}

	@Override
	public TimeLimit clearDeadline() {
		return delegate.clearDeadline();
	}

	@Override
	public long timeoutNanos() {
		return delegate.timeoutNanos();
	}

	@Override
	public boolean hasDeadline() {
		return delegate.hasDeadline();
	}

	@Override
	public void throwIfReached() throws IOException {
		delegate.throwIfReached();
	}

	public final TimeLimit getDelegate() {
		return delegate;
	}

	public ForwardingTimeLimit(TimeLimit delegate) {
		// Same null rule as setDelegate.
		if (delegate == null) throw new IllegalArgumentException("delegate == null");
		this.delegate = delegate;
	}
}
