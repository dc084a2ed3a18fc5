/*
 * create returns a new PremiumCongratsFlag without reading the scope. wrap returns the scope
 * unchanged, and the binding reports itself as neither available nor lazy.
 */
package unnamed;

public final class PremiumCongratsBinding implements ServiceBinding<PremiumCongratsFlag> {
  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public PremiumCongratsFlag create(ServiceScope serviceScope) {
    return new PremiumCongratsFlag();
  }

  @Override
  public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }

  @Override
  public boolean isLazy() {
    return false;
  }
}
