/*
 * Runs one queued work intent at a time on the service's worker thread. start() packs an action
 * name, a PendingIntent and a data bundle into an intent. onHandleIntent keeps the PendingIntent
 * and has createAction turn the action name into a provider: a scanner, an import over a file
 * list, or an export of ids to a path. runAction then calls provide with the shared cancel flag
 * and sends either the result or the caught exception back through the PendingIntent. Bound
 * clients get a ServiceBinder that can set a callback or raise that flag.
 */
package com.mitavik.mobile.bcr.vcard;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionCallback;
import unnamed.FileShareTask;
import unnamed.IntentProvider;
import unnamed.IntentTask;
import unnamed.Logger3;
import unnamed.ToastHelper;
import unnamed.VCardWriter;
import unnamed.VcfFileScanner;

/**
 * Runs the scan, import and export actions
 * and sends their results through the pending intent.
 */
public class VCardService extends IntentService {

    private static final String TAG = "VCardService";

    /**
     * Shared across threads: the binder sets it from a client's thread and the provider reads it
     * on the worker thread, hence the AtomicBoolean.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final IBinder binder = new ServiceBinder();

    /**
     * Reset to 0 each time an import action is created.
     */
    public int fileIndex;
    public ActionCallback actionCallback;
    /**
     * Overwritten by every handled intent, so results always go to the PendingIntent of the intent
     * being handled.
     */
    public PendingIntent pendingResult;

    public VCardService() {
        super("VCardService");
        // If the process dies before onHandleIntent returns, the intent is delivered again, with
        // the same action and extras.
        setIntentRedelivery(true);
    }

    /**
     * The extra keys used here must match the ones read in onHandleIntent and createAction.
     */
    public static void start(Context context, String action, PendingIntent pendingResult, Bundle bundle) {
        Intent intent = new Intent(context, VCardService.class)
                .setAction(action)
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingResult)
                .putExtra("com.mitavik.mobile.bcr.DATA_BUNDLE", bundle);
        context.startService(intent);
    }

    /** The callback that a bound client set, or null. */
    public static ActionCallback callbackOf(VCardService service) {
        return service.actionCallback;
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, VCardService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger3.log(TAG, "onCreate");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger3.log(TAG, "onHandleIntent");
        // Kept in a field because runAction sends the result through it after createAction has
        // built the provider.
        pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
        IntentProvider action = createAction(intent);
        runAction(action);
    }

    public final IntentProvider createAction(Intent intent) {
        final String actionName = intent.getAction();
        // Only the import and export branches read the bundle; a scan ignores it.
        final Bundle bundle = intent.getParcelableExtra("com.mitavik.mobile.bcr.DATA_BUNDLE");
        if (actionName.equals("com.mitavik.mobile.bcr.SCAN")) {
            return new VcfFileScanner();
        } else if (actionName.equals("com.mitavik.mobile.bcr.IMPORT")) {
            fileIndex = 0;
            ArrayList files = (ArrayList) bundle.getSerializable("com.mitavik.mobile.bcr.FILES");
            return new FileShareTask(this, files, createCallback());
        } else if (actionName.equals("com.mitavik.mobile.bcr.EXPORT")) {
            String path = bundle.getString("com.mitavik.mobile.bcr.FILE_PATH");
            List fields = (List) bundle.getSerializable("com.mitavik.mobile.bcr.CONTACTS_IDS");
            return new IntentTask(path, fields, createCallback());
        }
        // Thrown before runAction runs, so its catch does not apply and no RESULT_CANCELED reply
        // is sent for an unknown action.
        throw new IllegalArgumentException("unknown action:" + actionName);
    }

    public final ActionCallback createCallback() {
        // Each import or export gets its own VCardWriter tied to this service.
        return new VCardWriter(this);
    }

    public final void runAction(IntentProvider action) {
        // Cleared first so a cancel sent during an earlier intent does not abort this one.
        cancelled.set(false);
        try {
            Intent result = action.provide(cancelled);
            // A cancelled run sends nothing on success; the provider's result is dropped.
            if (!cancelled.get()) {
                ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, result);
            }
        } catch (Throwable e) {
            Logger3.logError(TAG, "doAction() failed: ", e);
            Intent intent = new Intent().putExtra("com.mitavik.mobile.bcr.EXCEPTION", e);
            ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, intent);
        }
    }

    public class ServiceBinder extends Binder {

        public void setCallback(ActionCallback callback) {
            // Stores the client's callback; callbackOf reads it back.
            actionCallback = callback;
        }

        public void cancel() {
            cancelled.set(true);
        }
    }
}
