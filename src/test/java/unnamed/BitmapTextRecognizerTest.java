/*
 * Builds the root scope with test bindings and a test engine whose data-capture API reports a 90
 * degree text orientation and one Mobile field. The scope's TextRecognizer is then asked to
 * recognize a card image. The recognizer should load the image, set the languages from
 * ItemRepository on the capture settings, turn the fields into contact rows and report the quality
 * to analytics. A missing file must fail before any language is set. Calls on proxies made by
 * proxy are logged in calls, which the assertions search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.rtr.Language;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import start.BehindLicence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recognition behind the licence check, as the migration rescans a card: the root scope's TextRecognizer
 * reads the card's image through the engine's data capture (the test's engine finds the fields and
 * the text's orientation) and gives a contact result; an image that can't be read gives an error.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapTextRecognizerTest {
    /**
     * Each entry is a method name followed by its arguments. The list is shared by every proxy
     * made with proxy.
     */
    final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    <T> T proxy(Class<T> type, Object answer) {
        // Answers every method with the same value and logs the call. args is null for a method
        // without parameters, so such a call logs as its bare name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            // deepToString prints nested arrays, so a call taking a Language array holding English
            // logs as setRecognitionLanguage [[English]].
            calls.add(method.getName() + (args == null ? "" : " " + Arrays.deepToString(args)));
            return answer;
        });
    }

    TextRecognizer recognizer() {
        // The factory is set before any scope is opened.
        InjectorRegistry.setFactory(new FactoryTable());
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(Context.class).toInstance(RuntimeEnvironment.getApplication());
        // Every ItemRepository method answers a list holding only English, which becomes the
        // recognition language.
        module.createObserver(ItemRepository.class).toInstance(proxy(ItemRepository.class, Collections.singletonList(OcrLanguage.English)));
        module.createObserver(AnalyticsInteractor.class).toInstance(proxy(AnalyticsInteractor.class, null));
        // Recognition runs on the caller's thread, so the analytics call after the result is seen.
        module.createObserver(SchedulerProvider.class).toInstance(new SchedulerProvider() {
            public Scheduler2 io() { return Schedulers.trampoline(); }
            public Scheduler2 computation() { return Schedulers.trampoline(); }
            public Scheduler2 mainThread() { return Schedulers.trampoline(); }
        });
        // Both modules go into the root scope that the recognizer is later taken from.
        ScopeManager.openScope("ROOT_SCOPE").installModules(new ServiceRegistry2(), module);
        // The static engine is replaced so that recognition reaches the data-capture API below.
        EngineHolder.engine = new BehindLicence.TestEngine() {
            @Override public IDataCaptureCoreAPI createDataCaptureCoreAPI() {
                // Because the settings are made with proxy, their calls are logged, including the
                // language call. The API proxy itself logs nothing.
                Object settings = proxy(IDataCaptureCoreAPI.DataCaptureSettings.class, null);
                return (IDataCaptureCoreAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDataCaptureCoreAPI.class},
                        (p, method, args) -> {
                            if (method.getName().equals("getDataCaptureSettings")) return settings;
                            // Any other method returns null.
                            if (!method.getName().equals("extractDataFromImage")) return null;
                            // The callback is the second argument. Orientation and progress are
                            // reported on the calling thread before the fields are returned.
                            IDataCaptureCoreAPI.Callback callback = (IDataCaptureCoreAPI.Callback) args[1];
                            callback.onTextOrientationDetected(90);
                            callback.onProgress(100, null);
                            // One field labelled Mobile holding a phone number, which should
                            // become a phone row.
                            return new IDataCaptureCoreAPI.DataField[]{
                                    new IDataCaptureCoreAPI.DataField("Mobile", "Mobile", "+1 555 0100", null, null, null)};
                        });
            }
        };
        return ScopeManager.getScope("ROOT_SCOPE").getInstance(TextRecognizer.class);
    }

    @Test
    public void cardImageGivesContactRowsTurnedByTheTextOrientation() throws Exception {
        TextRecognizer recognizer = recognizer();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        // A real 64 by 40 JPEG is written so that the image can be decoded.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // blockingGet returns at once because every scheduler is the trampoline.
        RecognitionResult.ContactResult contact = (RecognitionResult.ContactResult) recognizer.recognize(Uri.fromFile(image), false).blockingGet();

        assertEquals(Uri.fromFile(image), contact.getImageUri());
        // 90 degrees counter-clockwise is rotation code 3.
        assertEquals(3, contact.getRotation());
        List<String> rows = new ArrayList<>();
        for (Bundle row : contact.getBundles()) {
            // Each row is flattened to MIMETYPE=DATA1 so that a phone row can be compared with the
            // expected string below.
            rows.add(row.getString(ContactsContract.Data.MIMETYPE) + "=" + row.getCharSequence(ContactsContract.Data.DATA1));
        }
        assertTrue(rows.toString(), rows.contains(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "=+1 555 0100"));
        assertTrue(calls.toString(), calls.contains("setRecognitionLanguage [[" + Language.English + "]]"));
        // The expected quality is truncated to an int percentage: a quality of 0.876 gives 87.
        assertTrue(calls.toString(), calls.contains("trackCameraRecognized [" + (int) (contact.getQuality() * 100) + "]"));
    }

    @Test
    public void unreadableImageIsAnErrorWithoutRecognition() {
        Throwable error = null;
        try {
            // No file exists at this path, so loading fails and blockingGet rethrows the failure
            // as a RuntimeException.
            recognizer().recognize(Uri.fromFile(new File("/no/such/card.jpg")), false).blockingGet();
        } catch (RuntimeException e) {
            error = e;
        }
        assertNotNull(error);
        // No language was set, which shows that the failure came before the engine was configured.
        assertTrue(calls.toString(), calls.stream().noneMatch(call -> call.startsWith("setRecognitionLanguage")));
    }
}
