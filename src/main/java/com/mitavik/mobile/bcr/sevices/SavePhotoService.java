/*
 * Copies a photo file to a destination path on an IntentService worker thread, then has the media
 * scanner index the copy. startSave packs both paths into the intent. onHandleIntent reads them
 * back into the two fields through readExtras and only then calls savePhoto, which relies on those
 * fields being set. A failed copy is logged and reported with a long error toast, while bad extras
 * are only logged.
 */
package com.mitavik.mobile.bcr.sevices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import java.io.File;
import java.io.IOException;

import unnamed.FileUtils;
import unnamed.Logger3;
import unnamed.ToastHelper;

public class SavePhotoService extends IntentService {

    public String sourcePath;

    public String destinationPath;

    public SavePhotoService() {
        super("SavePhotoService");
        // With redelivery on, the system resends the last intent if the process dies before
        // onHandleIntent returns, so an interrupted copy is tried again.
        setIntentRedelivery(true);
    }

    public static void startSave(Context context, String sourcePath, String destinationPath) {
        context.startService(new Intent(context, SavePhotoService.class)
                .putExtra("com.mitavik.mobile.bcr.SOURCE_PATH", sourcePath)
                .putExtra("com.mitavik.mobile.bcr.DESTINATION_PATH", destinationPath));
    }

    /**
     * Returns true only when the copy finished without an IOException, and the media scan is
     * started only in that case.
     */
    public final boolean savePhoto() {
        boolean success = false;
        try {
            File dir = new File(destinationPath).getParentFile();
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            FileUtils.copyFile(sourcePath, destinationPath);
            success = true;
        } catch (IOException e) {
            Logger3.e("SavePhotoService", "Error during saving photo to SD card", e);
        }

        if (success) {
            // A null MIME type leaves the scanner to infer the type from the file extension.
            ScanListener scanListener = new ScanListener(destinationPath, null);
            MediaScannerConnection connection = new MediaScannerConnection(getApplicationContext(), scanListener);
            // The listener keeps the connection so its callbacks can call scanFile and disconnect;
            // connect starts that chain and onScanCompleted ends it.
            scanListener.connectTo(connection);
        }

        return success;
    }

    public final boolean readExtras(Intent intent) {
        sourcePath = intent.getStringExtra("com.mitavik.mobile.bcr.SOURCE_PATH");
        destinationPath = intent.getStringExtra("com.mitavik.mobile.bcr.DESTINATION_PATH");

        // The source only has to be non-null, while the destination must be neither null nor
        // empty.
        return sourcePath != null && !TextUtils.isEmpty(destinationPath);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger3.d("SavePhotoService", "onHandleIntent(" + intent + ")");

        if (readExtras(intent)) {
            if (!savePhoto()) {
                ToastHelper.postToMainLooper(this, R.string.toast_save_photo_error, Toast.LENGTH_LONG);
            }
        } else {
            Logger3.w("SavePhotoService", "Failed to initialize");
        }
    }

    private static class ScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

        public final String filePath;

        public final String mimeType;

        public MediaScannerConnection connection;

        public ScanListener(String filePath, String mimeType) {
            this.filePath = filePath;
            this.mimeType = mimeType;
        }

        public void connectTo(MediaScannerConnection connection) {
            this.connection = connection;
            this.connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            Logger3.i("SavePhotoService", "Media scanner connected");
            connection.scanFile(filePath, mimeType);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            Logger3.i("SavePhotoService", "Scan completed: " + path);
            connection.disconnect();
        }
    }
}
