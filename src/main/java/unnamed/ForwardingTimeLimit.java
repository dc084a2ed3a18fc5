/*
 * Wraps another Timeout and forwards every query and every setting to it, so the wrapped timeout
 * can be swapped through setDelegate while callers keep one outer reference. Both the constructor
 * and setDelegate reject a null delegate with IllegalArgumentException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeLimit extends Timeout {

	public Timeout delegate;
	/**
	 * Sets the delegate of this wrapper.
	 *
	 * @return this instance.
	 */
	public final ForwardingTimeLimit setDelegate(Timeout delegate) {
		if (delegate == null) throw new IllegalArgumentException("delegate == null");
		this.delegate = delegate;
		return this;
	}

	@Override
	public Timeout timeout(long timeout) {
		// Returns whatever the delegate returns rather than this wrapper, so calls chained on the
		// result act on the delegate directly.
		return delegate.timeout(timeout);
	}

	@Override
	public Timeout timeoutIn(long timeout, TimeUnit timeUnit) {
		return delegate.timeoutIn(timeout, timeUnit);
	}

	@Override
	public Timeout clearTimeout() {
		return delegate.clearTimeout();
	}

	@Override
	public Timeout clearDeadline() {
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
		// Throws exactly when the delegate's own check throws.
		delegate.throwIfReached();
	}

	public final Timeout getDelegate() {
		return delegate;
	}

	public ForwardingTimeLimit(Timeout delegate) {
		if (delegate == null) throw new IllegalArgumentException("delegate == null");
		this.delegate = delegate;
	}
}
