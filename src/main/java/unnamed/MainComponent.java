/*
 * Holds one billing binding plus a queue of waiting work: connect() starts the bind and sets
 * binding, the ServiceConnection fills service and drains the queue, and whenConnected() runs work
 * at once or queues it. Call connect() first: before any bind, binding is false, so
 * whenConnected() runs work straight away against a null service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import com.android.vending.billing.IInAppBillingService;

/**
 * The app's one connection to the store's in-app billing service, shared by every checkout. The
 * service is bound on the first connect() and stays bound. Work given to whenConnected() runs once
 * the service is connected, or at once where no store app serves it; getService() then answers
 * null and every request fails as billing unavailable.
 */
public final class MainComponent {
    public static final String SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    public final Context context;
    public IInAppBillingService service;
    /**
     * True from a started bind until a disconnect or a null binder; while it is true and service
     * is null, whenConnected() queues work.
     */
    public boolean binding;
    public final List<Runnable> pending = new ArrayList<>();

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IInAppBillingService.Stub.asInterface(binder);
            if (service == null) {
                // Connected to no billing service: nothing more to wait for.
                binding = false;
            }
            // Drains the queue even when asInterface gave null, so waiters run and see
            // getService() as null rather than waiting.
            runPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            binding = false;
        }
    };

    public MainComponent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context lets the binding outlive any one activity; the given context is
        // used only when it has none.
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
        // Limits the bind to the store package, so no other app's service can answer it.
        intent.setPackage("com.android.vending");
        try {
            binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // Treated like a refused bind.
            binding = false;
        }
        if (!binding) {
            runPending();
        }
    }

    /**
     * Runs the work now if the service is connected or can't be bound, else once it connects.
     */
    public final void whenConnected(Runnable work) {
        if (service != null || !binding) {
            work.run();
        } else {
            pending.add(work);
        }
    }

    public final void runPending() {
        // Copies and clears first, so work that queues more work doesn't alter the list being
        // walked.
        List<Runnable> works = new ArrayList<>(pending);
        pending.clear();
        for (Runnable work : works) {
            work.run();
        }
    }

    public final IInAppBillingService getService() {
        return this.service;
    }
}
