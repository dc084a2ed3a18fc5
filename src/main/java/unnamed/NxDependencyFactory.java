/*
 * Binding that builds NxDependencies from a Context and a SchedulerProvider taken from the given
 * scope.
 */
package unnamed;

import android.content.Context;

public final class NxDependencyFactory implements ServiceBinding<NxDependencies> {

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
  public NxDependencies create(ServiceScope scope) {
    // wrap returns the scope unchanged, so both lookups go directly to the caller's scope.
    scope = wrap(scope);
    Context context = ((scope.getInstance(Context.class)));
    SchedulerProvider schedulerProvider = ((scope.getInstance(SchedulerProvider.class)));
    return new NxDependencies( context,  schedulerProvider);

  }

  @Override
  public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }
}
