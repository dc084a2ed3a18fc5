/*
 * Swaps the OCR engine's static load, in every Robolectric sandbox, for one that returns a fresh
 * TestEngine while the static flag behind is set, and otherwise calls the real load through a
 * reflector. checkLicence clears the flag for one run of the given step and restores it in a
 * finally block, so every later load takes the test path again. The flag is static, so one check
 * at a time sees the real load.
 */
package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import com.mitavik.mobile.rtr.Engine;
import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.rtr.IDataCaptureService;
import com.mitavik.mobile.rtr.IImageCaptureService;
import com.mitavik.mobile.rtr.IImagingCoreAPI;
import com.mitavik.mobile.rtr.IRecognitionCoreAPI;
import com.mitavik.mobile.rtr.ITextCaptureService;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Tests begin behind the OCR engine's licence check, which stays in force: the app ships no
 * licence and none is made, so the engine's own load ({@link Engine#load}) refuses, and the
 * Application's start throws. Every test sandbox (robolectric.properties) gets this shadow of that
 * load, which hands back the test's own engine without checking anything; AppStart first shows
 * the real refusal by calling through ({@link #checkLicence}).
 */
@Implements(Engine.class)
public class BehindLicence {
    /** While false, the load runs the engine's real licence check. */
    public static boolean behind = true;

    /**
     * The signature matches Engine.load, which lets Robolectric put this body in its place.
     */
    @Implementation
    protected static Engine load(Context context, String fileName) throws IOException, Engine.LicenseException {
        if (!behind) {
            // The @Direct reflector call runs the engine's own load body rather than this shadow,
            // so it does not come back here.
            return reflector(EngineLoad.class).load(context, fileName);
        }
        // A new engine on each load, so no state carries from one load to the next.
        return new TestEngine();
    }

    /** Runs the app's own licence step with the real check; returns what it threw, or null. */
    public static Throwable checkLicence(Runnable licenceStep) {
        behind = false;
        try {
            licenceStep.run();
            return null;
        } catch (Throwable refused) {
            return refused;
        } finally {
            behind = true;
        }
    }

    @ForType(Engine.class)
    interface EngineLoad {
        @Static
        @Direct
        Engine load(Context context, String fileName);
    }

    /**
     * The tests' engine: creates no services (recognition is the native engine's work); a test that
     * needs one service overrides its method.
     */
    public static class TestEngine extends Engine {
        @Override public EngineSettings getExtendedSettings() { return null; }
        @Override public IDataCaptureCoreAPI createDataCaptureCoreAPI() { return null; }
        @Override public IDataCaptureService createDataCaptureService(String scheme, IDataCaptureService.Callback callback) { return null; }
        @Override public IRecognitionCoreAPI createRecognitionCoreAPI() { return null; }
        @Override public ITextCaptureService createTextCaptureService(ITextCaptureService.Callback callback) { return null; }
        @Override public IImagingCoreAPI createImagingCoreAPI() { return null; }
        /**
         * Nothing was created, so there is nothing to release.
         */
        @Override public void unload() { }
        @Override public IImageCaptureService createImageCaptureService(IImageCaptureService.Callback callback) { return null; }
    }
}
