/*
 * Pass-through activity: startForResult wraps the task intent in EXTRA_DATA, and onCreate shows a
 * non-cancelable progress dialog and starts GroupTaskService with a one-shot pending result. The
 * service's reply under REQUEST_TASK becomes this activity's result, and the activity finishes, so
 * the caller sees the service's result code and data under its own request code.
 */
package com.mitavik.mobile.bcr.tasks;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.GroupTaskService;

import unnamed.ProgressDialog2;

/**
 * Runs one group or card task in {@link GroupTaskService} behind a progress dialog and hands the
 * service's result back to the screen that started it.
 */
public class GroupTaskProgressActivity extends Activity {

    private static final String EXTRA_DATA = "com.mitavik.mobile.bcr.DATA_INTENT";
    private static final int REQUEST_TASK = 1;

    public static void startForResult(Activity activity, Intent data, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GroupTaskProgressActivity.class)
                .putExtra(EXTRA_DATA, data), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the task is already running and its result still comes here.
        if (savedInstanceState == null) {
            ProgressDialog2 dialog = ProgressDialog2.newInstance(this, R.string.dialog_please_wait);
            // Not cancelable, so the user cannot dismiss the dialog before the service replies.
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "DIALOG_PROGRESS");
            Intent data = getIntent().getParcelableExtra(EXTRA_DATA);
            // FLAG_ONE_SHOT lets the pending result be sent only once; the reply comes back as
            // onActivityResult with REQUEST_TASK.
            PendingIntent pendingResult = createPendingResult(REQUEST_TASK, new Intent(), PendingIntent.FLAG_ONE_SHOT);
            GroupTaskService.start(this, data, pendingResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TASK) {
            // The result code and data are passed on unchanged.
            setResult(resultCode, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
