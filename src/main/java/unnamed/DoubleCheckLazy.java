package unnamed;

/**
 * A {@link Provider} implementation that memoizes the result of a delegate {@link Provider} using
 * the double-check idiom.
 */
@SuppressWarnings("unchecked")
public final class DoubleCheckLazy<T> implements Provider<T> {
  /**
   * Sentinel that marks "not computed yet", so a provider that returns null is still cached after
   * the first call.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile Provider<T> provider;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheckLazy(Factory<T> factory, Registry registry) {
    this.provider = Providers.createProvider(factory, registry);
  }

  @Override
  public final T get() {
    Object localValue = value;

    // The first read skips the lock once a value is cached; the second read inside the lock stops
    // two threads from both calling the provider.
    if (localValue == UNINITIALIZED) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNINITIALIZED) {
          value = localValue = provider.get();
          // Clearing the delegate lets it and its captures be collected; it is never read again
          // because value is no longer the sentinel.
          provider = null; // the delegate is no longer needed once the value is cached
        }
      }
    }

    return (T) localValue;
  }

  public static Object applyProvider(Factory factory, Registry registry) {
    return factory.apply(registry);
  }
}
