package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera's switches: an auto-capture toggle is stored and announced from the preferences; the
 * flashlight lives only in the controller and is never stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashlightControllerTest {

    @Test
    public void autoCaptureIsStoredAndAnnouncedWhileTheFlashlightStaysInTheController() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlashlightController controller = new FlashlightController(new CameraPreferences(app, new RxSchedulers()));
        assertTrue(controller.getFlag().blockingGet());

        List<Boolean> autoCapture = new ArrayList<>();
        List<Boolean> flashlight = new ArrayList<>();
        Disposable autoCaptureChanges = controller.observeFlagChanges().subscribe(autoCapture::add);
        Disposable flashlightChanges = controller.observeSecondaryFlagChanges().subscribe(flashlight::add);

        controller.setFlag(false);
        controller.setSecondaryFlag(true);
        // The preference is written on the io scheduler; its change is announced on the main looper.
        for (int i = 0; i < 200 && autoCapture.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(controller.getFlag().blockingGet());
        assertFalse(new CameraPreferences(app, new RxSchedulers()).isAutoCaptureEnabled());
        assertEquals(List.of(true, false), autoCapture);
        assertEquals(List.of(false, true), flashlight);
        assertFalse(controller.getSecondaryFlag().blockingGet());
        autoCaptureChanges.dispose();
        flashlightChanges.dispose();
    }
}
