/*
 * Each create call builds a new LifetimeProductHandler around the scope's LifetimePreferences.
 * isAvailable and isLazy both report false.
 */
package unnamed;

/**
 * Builds a LifetimeProductHandler from the LifetimePreferences found in the scope.
 */
public final class KsComponentFactory implements ServiceBinding<LifetimeProductHandler> {
  @Override public LifetimeProductHandler create(ServiceScope scope) {
    // wrap returns its argument unchanged, so the lookup below uses the same scope.
    wrap(scope);
    LifetimePreferences ksComponent = scope.getInstance(LifetimePreferences.class);
    return new LifetimeProductHandler(ksComponent);
  }

  @Override public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }

  @Override public boolean isAvailable() {
    return false;
  }

  @Override public boolean isLazy() {
    return false;
  }
}
