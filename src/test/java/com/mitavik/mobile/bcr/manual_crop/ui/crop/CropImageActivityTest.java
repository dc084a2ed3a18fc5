package com.mitavik.mobile.bcr.manual_crop.ui.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

/** J15: the crop step shows the picture and hands the crop choice back to the recognition screen. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void cropStepReturnsItsChoice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = CropImageActivity.createIntent(context, Uri.fromFile(file));
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        CropImageActivity activity = controller.get();

        ImageView image = activity.findViewById(R.id.crop_image);
        assertNotNull(image.getDrawable());
        activity.findViewById(R.id.crop_done).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().getBooleanExtra("com.mitavik.mobile.bcr.NEED_CROP", true));
    }

    @Test
    public void withoutAnImageTheStepCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
