/*
 * onCreate prepares a fixed photo file under the storage root, shares it through
 * SharingFileProvider as the capture output and starts the system capture intent for a result.
 * onActivityResult starts recognition on that file only when the capture succeeded and the file
 * exists, and finishes in every case, so this activity shows nothing of its own.
 */
package com.mitavik.mobile.bcr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mitavik.mobile.bcr.share.SharingFileProvider;

import java.io.File;
import java.io.IOException;

import unnamed.Logger3;
import unnamed.StorageUtils;

/**
 * Takes the card's photo with the device's own camera app (the "use system camera" setting) and
 * hands it to recognition.
 */
public final class OpenSystemCameraActivity extends Activity {
    private static final String TAG = "OpenSystemCameraActivity";
    private static final int REQ_CAPTURE = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OpenSystemCameraActivity.class));
    }

    /**
     * Returns the same path on every call, so each capture overwrites the previous photo.
     */
    public static File getPhotoFile() {
        return new File(StorageUtils.getRootDir(), "system_camera.jpg");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the camera's result.
        if (savedInstanceState != null) {
            return;
        }
        File photo = getPhotoFile();
        try {
            // A failure to create the directory is only logged; the capture still starts.
            StorageUtils.createDirectory(photo.getParent());
        } catch (IOException e) {
            Logger3.error(TAG, "Can't create the photo directory", e);
        }
        // Grants the camera app write access to the shared URI so it can store the photo there.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, SharingFileProvider.getShareUri(photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no app that handles ACTION_IMAGE_CAPTURE, the activity closes instead of starting a
        // capture.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Logger3.warning(TAG, "No camera app");
            finish();
            return;
        }
        startActivityForResult(capture, REQ_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Checks the file as well, so RESULT_OK alone is not enough. Recognition gets a file URI
        // of the photo and false.
        if (resultCode == RESULT_OK && getPhotoFile().exists()) {
            RecognitionActivity.startRecognition(this, Uri.fromFile(getPhotoFile()), false);
        }
        finish();
    }
}
