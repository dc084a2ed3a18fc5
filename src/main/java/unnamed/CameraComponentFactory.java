/*
 * Creates a new BitmapFileSaver on each call, taking its Context and SchedulerProvider from the
 * scope it is given. getTargetScope returns that scope unchanged, and both boolean hooks return
 * false.
 */
package unnamed;

import android.content.Context;

public final class CameraComponentFactory implements Factory<BitmapFileSaver> {
    @Override
    public BitmapFileSaver createInstance(Scope provider) {
        Scope scope = this.getTargetScope(provider);
        Context context = scope.do__2(Context.class);
        SchedulerProvider schedulerProvider = scope.do__2(SchedulerProvider.class);
        return new BitmapFileSaver(context, schedulerProvider);
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
