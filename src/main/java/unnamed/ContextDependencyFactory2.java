package unnamed;

import android.content.Context;

/**
 * Binding that builds ContextDependencies from a Context and a Condition, both taken from the
 * given scope.
 */
public final class ContextDependencyFactory2 implements ServiceBinding<ContextDependencies> {

  @Override
  public boolean isLazy() {
    // Reports the binding as neither lazy nor available.
    return false;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public ContextDependencies create(ServiceScope scope) {
    // wrap returns the scope unchanged, so both lookups go to the caller's scope.
    scope = wrap(scope);
    Context context = ((scope.getInstance(Context.class)));
    Condition condition = ((scope.getInstance(Condition.class)));
    return new ContextDependencies( context,  condition);

  }

  @Override
  public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }
}
