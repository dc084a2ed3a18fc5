package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * The app's one connection to the store's in-app billing service, shared by every checkout. The
 * service is bound on the first connect() and stays bound; until it is connected (or where no
 * store app serves it) getService() answers null, so every request fails as billing unavailable.
 */
public final class MainComponent {
    public static final String SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    public final Context context;
    public IInAppBillingService service;
    public boolean binding;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IInAppBillingService.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            binding = false;
        }
    };

    public MainComponent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Binds the billing service unless it is bound or being bound.
     */
    public final void connect() {
        if (service != null || binding) {
            return;
        }
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage("com.android.vending");
        try {
            binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            binding = false;
        }
    }

    public final IInAppBillingService getService() {
        return this.service;
    }
}
