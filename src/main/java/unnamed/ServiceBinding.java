package unnamed;

/**
 * Creates instances of {@code T} within a scope.
 *
 * @param <T> the type that this binding creates
 */
public interface ServiceBinding<T> {

  /**
   * Builds a new instance within the given scope.
   */
  T create(ServiceScope scope);

  boolean isAvailable();

  ServiceScope wrap(ServiceScope scope);

  boolean isLazy();
}
