/*
 * Receives a finished photo file and hands its path to SavePhotoService, together with a
 * destination in the photos directory named after the current time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mitavik.mobile.bcr.sevices.SavePhotoService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PhotoSaver implements FileCallback {

    public final Context context;

    public PhotoSaver(Context context) {
        Intrinsics.checkParameter(context, "context");
        this.context = context;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onFileReady(File photoFile) {
        Intrinsics.checkParameter(photoFile, "file");
        // kk writes hours as 01 to 24, and names resolve only to the second, so two files ready
        // within the same second get the same destination name.
        final String fileName = new SimpleDateFormat("yyyyMMddkkmmss'.jpg'").format(new Date());
        final File photoDestFile = new File(StorageUtils.getPhotosPath(), fileName);
        SavePhotoService.startSave(context, photoFile.getPath(), photoDestFile.getPath());
    }

}
