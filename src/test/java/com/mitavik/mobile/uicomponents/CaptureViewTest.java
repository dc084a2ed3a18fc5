/*
 * Builds CaptureView directly in a plain FragmentActivity and records in pictures what it hands
 * out. Bitmaps from the capture scenario and objects from the extended settings' onError share
 * that list, so an error also makes it non-empty. Camera access depends on granting CAMERA on the
 * application shadow and registering a back camera with ShadowCamera before startCapture. The
 * picture arrives later from another thread, so the test polls the main looper for it. Hint timing
 * is driven by pausing the Choreographer and stepping the main looper's clock.
 */
package com.mitavik.mobile.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

import com.mitavik.mobile.uicomponents.internal.ui.HintTextView;
import com.mitavik.mobile.uicomponents.internal.ui.camera.view.AutoFitTextureView;

import unnamed.CaptureScenario;
import unnamed.IdResources;

/**
 * The capture view asks for the camera while it has no access, and with access it opens the
 * camera, whose capture button hands the picture to the capture scenario.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureViewTest {
    /**
     * Both pictures and errors end up here, which is why the capture test also checks the
     * element's type.
     */
    private final List<Object> pictures = new ArrayList<>();

    private CaptureView createView(FragmentActivity activity) {
        // The theme is set before the view is constructed, since the view reads its attributes
        // from the theme at that point.
        activity.setTheme(com.mitavik.mobile.bcr.lite.R.style.AppTheme);
        CaptureView view = new CaptureView(activity);
        activity.setContentView(view);
        view.setCaptureScenario(new CaptureScenario() {
            @Override
            public boolean isAutoCaptureEnabled() {
                // Auto capture is off, so only the manual button can produce a picture.
                return false;
            }

            @Override
            public void onPictureTaken(Bitmap picture) {
                pictures.add(picture);
            }
        });
        // Errors land in the same list, so an error would make an "empty" assertion fail.
        view.getExtendedSettings().onError(pictures::add);
        return view;
    }

    @Test
    public void withoutTheCameraPermissionTheHintShowsAndTheCameraIsAskedFor() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CaptureView view = createView(activity);

        // No permission has been granted in this test.
        view.startCapture();

        assertEquals(View.VISIBLE, view.findViewById(IdResources.need_permissions_hint_view).getVisibility());
        assertEquals(Manifest.permission.CAMERA,
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        view.findViewById(IdResources.uic_image_capture_capture_image_manually_button).performClick();
        // With no camera open, the click gives neither a picture nor an error.
        assertTrue(pictures.isEmpty());
    }

    @Test
    public void withTheCameraPermissionTheCaptureButtonTakesAPicture() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back camera at index 0, so the view has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureView view = createView(activity);

        view.startCapture();

        assertEquals(View.GONE, view.findViewById(IdResources.need_permissions_hint_view).getVisibility());
        view.findViewById(IdResources.uic_image_capture_capture_image_manually_button).performClick();
        // The picture is cropped to the card on the capture thread before the scenario gets it.
        for (int i = 0; i < 50 && pictures.isEmpty(); i++) {
            // Up to 50 rounds of idling and a 20 ms sleep, about one second, ending as soon as
            // anything arrives.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so the test method needs no throws clause.
                throw new AssertionError(e);
            }
        }
        assertEquals(1, pictures.size());
        // A Bitmap rather than an error object from onError.
        assertTrue(pictures.get(0) instanceof Bitmap);

        view.stopCapture();
        pictures.clear();
        view.findViewById(IdResources.uic_image_capture_capture_image_manually_button).performClick();
        // After stopCapture the button no longer produces anything.
        assertTrue(pictures.isEmpty());
    }

    /** Lets the hint's animations run frame by frame, as on a device. */
    private static void passSeconds(int seconds) {
        // While paused, frames run only as the clock is stepped: 10 ms steps, 100 per second, so
        // passSeconds(5) is 500 steps.
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < seconds * 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void aNewPermanentHintShowsOnceATemporaryHintHasExpired() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HintTextView hint = createView(activity).captureHintTextView;

        hint.setPermanentText("Point at the card");
        // The temporary text lasts 1000 ms, well inside the 5 s passed below.
        hint.showTemporaryText("Hold still", 1000);
        passSeconds(5);
        assertEquals("Point at the card", hint.getText().toString());

        hint.setPermanentText("Move closer");
        passSeconds(5);
        assertEquals("Move closer", hint.getText().toString());
        // Alpha 1 shows the fade to the new text has finished.
        assertEquals(1f, hint.getAlpha(), 0f);
    }

    @Test
    public void thePreviewFillsAViewLaidOutAwayFromItsParentsCorner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AutoFitTextureView preview = new AutoFitTextureView(activity);

        // Measured at exactly 400 by 300.
        preview.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Placed at (100, 50); right 500 = 100 + 400 and bottom 350 = 50 + 300.
        preview.layout(100, 50, 500, 350);

        View texture = preview.textureView;
        // The inner texture is placed relative to its parent, at (0, 0) and not offset by (100,
        // 50), and it takes the full 400 by 300.
        assertEquals(0, texture.getLeft());
        assertEquals(0, texture.getTop());
        assertEquals(400, texture.getWidth());
        assertEquals(300, texture.getHeight());
    }
}
