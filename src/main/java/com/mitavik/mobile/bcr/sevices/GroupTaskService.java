/*
 * Runs one contact action, described by a wrapped intent, on the IntentService worker thread and
 * returns its outcome through a PendingIntent. start nests the action intent and the PendingIntent
 * as extras. onHandleIntent unwraps them and builds the action with ContactActionFactory. It sends
 * the action's TextOrResource with RESULT_OK, or the thrown error with RESULT_CANCELED; both
 * replies carry the action string.
 */
package com.mitavik.mobile.bcr.sevices;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import unnamed.ContactActionFactory;
import unnamed.TextOrResource;
import unnamed.ToastHelper;
import unnamed.Logger3;

public class GroupTaskService extends IntentService {

	private static final String TAG = "GroupTaskService";

	public GroupTaskService() {
		super(TAG);
		// With redelivery, the system restarts the service with the same intent if its process
		// dies mid-action, so that action can run again.
		setIntentRedelivery(true);
	}

	public static void start(Context context, Intent data, PendingIntent pendingResult) {
		context.startService(
				new Intent(context, GroupTaskService.class)
						.putExtra("com.mitavik.mobile.bcr.DATA_INTENT", data)
						.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingResult));
	}

	@Override
	public void onHandleIntent(Intent intent) {
		Logger3.info(TAG, "onHandleIntent(" + intent + ")");
		final Intent data = intent.getParcelableExtra("com.mitavik.mobile.bcr.DATA_INTENT");
		final PendingIntent pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
		// Missing extras end handling with RESULT_CANCELED and no data; pendingResult may itself
		// be the null handed to ToastHelper here.
		if (data == null || pendingResult == null) {
			Logger3.warn(TAG, "Failed to initialize");

			ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, null);
			return;
		}

		final String action = data.getAction();
		try {
			TextOrResource text = ContactActionFactory.createAction(data).create(this);
			Logger3.debug(TAG, "end doAction()");
			sendResult(action, text, pendingResult);

		} catch (Throwable e) {
			sendError(action, e, pendingResult);
		}
	}

	public final void sendResult(String action, TextOrResource result, PendingIntent pendingResult) {
		final Intent intent = new Intent();
		intent.putExtra("com.mitavik.mobile.bcr.EXTRA_GROUP_TASK_ACTION", action);
		intent.putExtra("com.mitavik.mobile.bcr.EXTRA_GROUP_TASK_RESULT", result);
		ToastHelper.sendResult(this, pendingResult, Activity.RESULT_OK, intent);
	}

	public final void sendError(String action, Throwable error, PendingIntent pendingResult) {
		final Intent intent = new Intent();
		intent.putExtra("com.mitavik.mobile.bcr.EXTRA_GROUP_TASK_ACTION", action);
		// The exception extra is added only for a non-null error, while the action extra is always
		// set, possibly to null.
		if (error != null) {
			intent.putExtra("com.mitavik.mobile.bcr.EXTRA_EXCEPTION", error);
		}
		ToastHelper.sendResult(this, pendingResult, Activity.RESULT_CANCELED, intent);
	}
}
