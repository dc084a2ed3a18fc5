/*
 * When the delegate throws, get returns null, which callers cannot tell apart from a cache miss.
 * put, remove and removeAll just end after the failure is reported. Only Exception subclasses are
 * caught, so Errors from the delegate still propagate to the caller.
 */
package unnamed;

/**
 * Делегат, который вызывает методы основного делегата в try-catch блоке и
 * передаёт перехваченные исключения в {@link Billing#error}.
 */
public final class ExceptionSafeDelegate implements Cache {
    public final Cache delegate;

    public ExceptionSafeDelegate(Cache delegate) {
        this.delegate = delegate;
    }

    @Override public void put(Cache.Key state, Cache.Entry optimizationCallback) {
        try {
            delegate.put(state, optimizationCallback);
        } catch (Exception e) {
            Billing.error(e);
        }
    }

    @Override public Cache.Entry get(Cache.Key state) {
        try {
            return delegate.get(state);
        } catch (Exception e) {
            Billing.error(e);
            return null;
        }
    }

    @Override public void remove(Cache.Key state) {
        try {
            delegate.remove(state);
        } catch (Exception e) {
            Billing.error(e);
        }
    }

    @Override public void removeAll(int memoryLevel) {
        try {
            delegate.removeAll(memoryLevel);
        } catch (Exception e) {
            Billing.error(e);
        }
    }
}
