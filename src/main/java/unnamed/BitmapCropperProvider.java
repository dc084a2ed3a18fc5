/*
 * Binding that builds a new BitmapCropper on each create call, from the Context and
 * SchedulerProvider it looks up in the given scope. Its wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class BitmapCropperProvider implements ServiceBinding<BitmapCropper> {
  @Override
  public BitmapCropper create(ServiceScope scope) {
    this.wrap(scope);
    Context context = scope.getInstance(Context.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    return new BitmapCropper(context, schedulerProvider);
  }

  @Override
  public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }

  @Override
  public boolean isLazy() {
    return false;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }
}
