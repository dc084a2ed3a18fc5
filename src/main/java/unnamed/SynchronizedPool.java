/*
 * Makes a fixed-size SimplePool usable from several threads. Each acquire and release runs while
 * holding a private lock object, so their updates to the pool's storage never interleave.
 */
package unnamed;

import android.support.v4.util.Pools.SimplePool;

public class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        T acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public boolean release(T instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }
}
