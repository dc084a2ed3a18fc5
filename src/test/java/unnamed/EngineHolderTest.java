package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.mitavik.mobile.ocr4.Engine;

import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.BehindLicence;

/**
 * The OCR engine is loaded with the app's licence file; no key ships, so the load stops at
 * the licence check and recognition can't get an engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.mitavik.mobile.ocr4", "com.mitavik.mobile.rtr"})
public class EngineHolderTest {

    @Test
    public void engineLoadStopsAtTheLicenceCheck() {
        Context context = RuntimeEnvironment.getApplication();
        EngineHolder.engine = null;
        // Tests run behind the check (start.BehindLicence); this one runs the real check.
        Throwable refused = BehindLicence.checkLicence(
                () -> EngineHolder.loadEngine(context, "MCRD-0100-0006-6709-8038-1689.MITAVIK.License"));
        assertTrue("the engine loaded without a licence", refused instanceof IllegalStateException);
        assertEquals("Failed to init the video autocrop service", refused.getMessage());
        // The native library is there (Robolectric stands in for it); the licence file is not.
        assertTrue(refused.getCause() instanceof FileNotFoundException);
        assertEquals("MCRD-0100-0006-6709-8038-1689.MITAVIK.License", refused.getCause().getMessage());
        assertEquals(null, Engine.getInstance());
        try {
            EngineHolder.INSTANCE.getEngine();
            fail("an engine is held without a licence");
        } catch (IllegalStateException e) {
            assertEquals("Engine holder isn't initialized", e.getMessage());
        }
    }
}
