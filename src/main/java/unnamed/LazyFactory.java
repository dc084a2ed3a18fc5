/*
 * Factory methods for lazy values. create with a mode gives a lock-guarded reference, while the
 * other three all build the same LazyValue from a Function0.
 */
package unnamed;

/**
 * Creates lazy values.
 */
public final class LazyFactory {

    /**
     * The initializer runs once, under a lock, on the first getValue.
     */
    public static <T> LazyRef<T> create(LazyMode mode, java.util.function.Supplier<? extends T> initializer) {
        return new SynchronizedRef<T>(initializer);
    }

    /**
     * The initializer may run more than once when threads race, but only the first result is kept.
     */
    public static <T> LazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new LazyValue<T>(initializer);
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return new LazyValue<T>(initializer);
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        return new LazyValue<T>(initializer);
    }

    /**
     * Holds the initializer until first use; a null initializer marks the value as already
     * computed.
     */
    static final class SynchronizedRef<T> implements LazyRef<T> {
        public java.util.function.Supplier<? extends T> initializer;
        public T value;

        SynchronizedRef(java.util.function.Supplier<? extends T> initializer) {
            this.initializer = initializer;
        }

        @Override
        public synchronized T getValue() {
            // If the initializer throws, it stays set and the next getValue tries again. A null
            // result still counts as computed, so the initializer is not run a second time.
            if (initializer != null) {
                value = initializer.get();
                initializer = null;
            }
            return value;
        }
    }
}
