/*
 * A Service that exposes a lifecycle through a dispatcher. Each callback notifies the dispatcher
 * before calling super, so lifecycle events are dispatched ahead of the platform's own work.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle2 getLifecycle() {
        return this.lifecycleRegistry.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.lifecycleRegistry.onServicePreSuperOnBind();
        // Binding yields no binder, but the dispatcher is still notified of the bind.
        return null;
    }

    @Override
    public void onCreate() {
        this.lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Needs no dispatcher call of its own, because the platform's default onStartCommand calls
        // onStart, which notifies it.
        return super.onStartCommand(intent, flags, startId);
    }
}
