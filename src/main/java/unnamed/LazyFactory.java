package unnamed;

/**
 * Creates lazy values.
 */
public final class LazyFactory {

    /**
     * The initializer runs once, under a lock, on the first getValue.
     */
    public static <T> LazyRef<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return new SynchronizedRef<T>(initializer);
    }

    static final class SynchronizedRef<T> implements LazyRef<T> {
        public Function0<? extends T> initializer;
        public T value;

        SynchronizedRef(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        @Override
        public synchronized T getValue() {
            if (initializer != null) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
