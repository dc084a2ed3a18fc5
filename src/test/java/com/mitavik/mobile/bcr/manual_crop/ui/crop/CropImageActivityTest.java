/*
 * Writes a blank 40x20 JPEG to the cache, launches CropImageActivity on its file URI and runs the
 * main looper until the picture is shown. It then taps done and reads the result intent. With no
 * detected boundary, the returned quad is the picture's four corners, clockwise from the top left.
 * A second test starts the activity without an image and expects it to finish at once.
 */
package com.mitavik.mobile.bcr.manual_crop.ui.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.mitavik.mobile.bcr.lite.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CropFsQuad;
import unnamed.Point2;
import unnamed.PointQuad;

/** The crop step shows the picture with its corners and hands them back to the recognition screen. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    /** The stand-in engine finds no card boundary, so the crop starts from the picture's corners. */
    @Test
    public void withoutDetectedCornersTheCropIsTheWholePicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap's size fixes the expected corners: width 40 and height 20 give (40,0),
            // (40,20) and (0,20).
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = CropImageActivity.createIntent(context, Uri.fromFile(file));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // Alternates idling the main looper with short sleeps, about 600 ms in all, so work posted
        // to the main thread from elsewhere runs before the image is checked.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        ImageView image = activity.findViewById(R.id.crop_image);
        assertNotNull(image.getDrawable());
        // Pressing done is what sets the result and finishes the activity, as the checks below
        // show.
        activity.findViewById(R.id.crop_done).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("com.mitavik.mobile.bcr.NEED_CROP", false));
        CropFsQuad edges = shadow.getResultIntent().getParcelableExtra("com.mitavik.mobile.bcr.EDGES");
        // Corners run clockwise from the top left: (0,0), (40,0), (40,20), (0,20).
        assertEquals(new PointQuad(new Point2(0, 0), new Point2(40, 0), new Point2(40, 20), new Point2(0, 20)), edges.getQuad());
    }

    @Test
    public void withoutAnImageTheStepCloses() {
        // Unlike the intent built by createIntent, this one carries no image URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
