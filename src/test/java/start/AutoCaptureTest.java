/*
 * Drives the camera screen opened from the card holder. openCamera grants the camera and storage
 * permissions, registers a back camera, clicks the take-photo button, builds CameraActivity from
 * the started intent and waits until the auto-capture switch reads checked. Each test then puts a
 * FrameEngine in EngineHolder.engine whose only part is the imaging API given to it, which decides
 * the boundary detection's answer. previewFrame feeds one grey NV21 frame through the camera's
 * preview callback and moves the clock so the hint can change. The tests read the hint, the next
 * started activity and whether the screen is finishing.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;
import com.mitavik.mobile.rtr.IImagingCoreAPI;
import com.mitavik.mobile.rtr.ImagingCoreAPI;
import com.mitavik.mobile.uicomponents.CaptureView;
import com.mitavik.mobile.widgets.checkable.CheckedTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.EngineHolder;
import unnamed.IdResources;

/**
 * The automatic capture as the card holder's camera button opens it: each preview frame goes to
 * the engine's document boundary detection (the engine's imaging API, its native part the
 * stand-in's, and in the first test reporting a card over most of the frame); the camera's hint
 * follows what was found, and a card that passes the quality check is photographed by itself
 * while the auto-capture switch is on, and goes on to recognition.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCaptureTest {
    /**
     * The Robolectric application, used for permissions and for expected strings.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Twenty rounds of idling and a 30 ms sleep: the sleep lets background threads post, the idle
     * runs what is due now.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** The main thread's clock a tenth of a second on (the app's main-thread work is posted on it). */
    static void advance() throws InterruptedException {
        // idleFor moves the paused clock 100 ms and runs what falls due; the short sleep lets
        // other threads catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    CameraActivity openCamera() throws Exception {
        // The hint's permanent text waits a day to fade: frames run only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // Registered before the holder opens the camera screen, so a back camera is there to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class).setup().get();
        // Lets the holder finish its posted start-up work before the click.
        idle();
        holder.findViewById(R.id.button_take_photo).performClick();
        // Built from exactly the intent the take-photo click started.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(holder).getNextStartedActivity()).setup().get();
        // The switch shows the stored setting once it is read: on, unless the user turned it off.
        CheckedTextView autoCapture = camera.findViewById(R.id.autoCaptureButton);
        // Up to 50 advances, five seconds of clock, for the stored setting to be read.
        for (int i = 0; i < 50 && !autoCapture.isChecked(); i++) {
            advance();
        }
        assertTrue(autoCapture.isChecked());
        return camera;
    }

    /** One preview frame from the camera (grey), then the background detection and its answer. */
    static void previewFrame(CameraActivity screen) throws Exception {
        // The controller's camera is the one the view opened; the frame goes through it.
        Camera camera = CaptureView.accessGetCameraController(screen.findViewById(R.id.captureView)).camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luma plane plus half as much interleaved chroma, e.g. 640×480 gives
        // 307,200 + 153,600 = 460,800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 in every byte gives mid-grey luma and neutral chroma.
        java.util.Arrays.fill(nv21, (byte) 128);
        shadowOf(camera).invokePreviewCallback(nv21);
        idle();
        // The hint's fade to its new text, frame by frame.
        for (int i = 0; i < 10; i++) {
            // Ten advances, one second of clock.
            advance();
        }
    }

    static void setAutoCapture(CameraActivity screen, boolean on) throws Exception {
        CheckedTextView button = screen.findViewById(R.id.autoCaptureButton);
        // A click toggles the switch, so it is clicked only when the state differs.
        if (button.isChecked() != on) {
            button.performClick();
            idle();
        }
        assertEquals(on, button.isChecked());
    }

    static String hint(CameraActivity screen) {
        return ((TextView) screen.findViewById(IdResources.uic_image_capture_hint_text_view)).getText().toString();
    }

    @Test
    public void aCardInFrameIsPhotographedByItselfWhileAutoCaptureIsOn() throws Exception {
        CameraActivity screen = openCamera();
        // Swapped in after the screen opened; frames processed after this use the new engine.
        EngineHolder.engine = new FrameEngine(new ImagingCoreAPI(null) {
            /** The card's corners as the engine gives them (from top-left, clockwise), in a 4:3 frame. */
            @Override
            public boolean nativeDetectDocumentBoundary(long image, int l, int t, int r, int b, int stages, int[] coords) {
                // For a 640×480 frame with l = t = 0 this gives corners (64, 48), (576, 48), (576,
                // 432) and (64, 432), each a tenth in from the frame's edges.
                int w = r - l, h = b - t;
                int[] card = {w / 10, h / 10, w * 9 / 10, h / 10, w * 9 / 10, h * 9 / 10, w / 10, h * 9 / 10};
                // The eight corner values go into coords, and true reports a card found.
                System.arraycopy(card, 0, coords, 0, 8);
                return true;
            }
        });

        // With the switch off, the same card only changes the hint.
        setAutoCapture(screen, false);
        previewFrame(screen);
        assertEquals(app.getString(R.string.uic_image_capture_hint_acceptable_condition), hint(screen));
        // Nothing starts while auto capture is off.
        assertNull(shadowOf(screen).getNextStartedActivity());

        setAutoCapture(screen, true);
        // The same frame, with the switch on, now leads to a capture.
        previewFrame(screen);
        Intent recognition = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognitionActivity.class.getName(), recognition.getComponent().getClassName());
        // The camera screen closes once it hands over to recognition.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoCardFoundTheCameraKeepsToManualCapture() throws Exception {
        CameraActivity screen = openCamera();
        // No override here, so ImagingCoreAPI's own detection answers.
        EngineHolder.engine = new FrameEngine(new ImagingCoreAPI(null));
        setAutoCapture(screen, true);
        previewFrame(screen);
        previewFrame(screen);
        // The hint reports an unacceptable frame.
        assertEquals(app.getString(R.string.uic_image_capture_hint_not_acceptable_condition), hint(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** The auto-capture engine: only its imaging API is used. */
    static final class FrameEngine extends BehindLicence.TestEngine {
        /**
         * Returned as is from createImagingCoreAPI.
         */
        final IImagingCoreAPI imaging;

        FrameEngine(IImagingCoreAPI imaging) {
            this.imaging = imaging;
        }

        /**
         * The same instance is returned on every call.
         */
        @Override public IImagingCoreAPI createImagingCoreAPI() { return imaging; }
    }
}
