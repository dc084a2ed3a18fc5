/*
 * Static entry points that wrap an initializer in a LazyValue.
 */
package unnamed;

/**
 * Makes the lazy values that delegated properties read: the initializer runs on first use, and
 * only the first value stored is kept.
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }

    /**
     * Same as lazy; this is a second name for the same factory.
     */
    public static <T> Lazy<T> for_(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
