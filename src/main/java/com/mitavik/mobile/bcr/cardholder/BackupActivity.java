/*
 * Screen with backup and restore buttons. A click clears the status and starts BackupService with
 * the matching action and a pending result, and the service's reply arrives in onActivityResult,
 * which sets the status text from the request code and the result code.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.BackupService;

/**
 * Backs the card database up to the backup folder, or restores it from there, through
 * BackupService, and shows how that ended.
 */
public class BackupActivity extends Activity implements View.OnClickListener {
    public static final String ACTION_BACKUP = "com.mitavik.mobile.bcr.BACKUP";
    public static final String ACTION_RESTORE = "com.mitavik.mobile.bcr.RESTORE";
    /**
     * The request code carries the chosen operation to the reply, so the status names the right
     * one.
     */
    private static final int REQUEST_BACKUP = 1;
    private static final int REQUEST_RESTORE = 2;

    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        statusView = (TextView) findViewById(R.id.backup_status);
        findViewById(R.id.backup_button).setOnClickListener(this);
        findViewById(R.id.restore_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the backup button counts as restore.
        boolean backup = v.getId() == R.id.backup_button;
        int request = backup ? REQUEST_BACKUP : REQUEST_RESTORE;
        statusView.setText(null);
        // The service answers through this pending result, which comes back as onActivityResult.
        BackupService.startAction(this, backup ? ACTION_BACKUP : ACTION_RESTORE,
                createPendingResult(request, new Intent(), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, REQUEST_BACKUP shows backup_done and any other request code shows
        // restore_done.
        if (resultCode == RESULT_OK) {
            statusView.setText(requestCode == REQUEST_BACKUP ? R.string.backup_done : R.string.restore_done);
        } else {
            // On failure the reply may carry a Throwable under this extra. With no data or no
            // error the message argument is empty, and a null message prints as "null" through
            // String.valueOf.
            Throwable error = data != null ? (Throwable) data.getSerializableExtra("com.mitavik.mobile.bcr.EXCEPTION") : null;
            statusView.setText(getString(R.string.backup_failed, error != null ? String.valueOf(error.getMessage()) : ""));
        }
    }
}
