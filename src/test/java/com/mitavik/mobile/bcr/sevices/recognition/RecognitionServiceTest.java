/*
 * Installs a language repository that offers English, plus analytics that answer null, into the
 * root scope. It puts a CardEngine into EngineHolder and runs RecognitionService on a request that
 * carries a cached card image and a broadcast PendingIntent. The engine's data capture proxy
 * records the languages it is set to and returns fixed fields from extractDataFromImage, calling
 * reading() first so a test can act mid-read. The first test decodes the parcelled ContactResult
 * from the broadcast and checks its rows. The second sends a stop from inside reading() on a
 * worker thread and expects a broadcast without result bytes.
 */
package com.mitavik.mobile.bcr.sevices.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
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
import java.util.Collections;
import java.util.List;
import start.BehindLicence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics2;
import unnamed.EngineHolder;
import unnamed.InjectorRegistry2;
import unnamed.ItemRepository;
import unnamed.MemberInjectorTable;
import unnamed.ObserverRegistry;
import unnamed.OcrLanguage;
import unnamed.ParcelUtils;
import unnamed.RecognitionResult;
import unnamed.ScopeManager;

/**
 * Behind the licence check, the service reads a card through the engine's data capture (the
 * test's engine finds these fields) and hands the contact rows back through the caller's
 * PendingIntent; a second full name goes to the note.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionServiceTest {
    /**
     * Filled by the settings proxy on each setRecognitionLanguage call; CardEngine is an inner
     * class, so it adds to this test instance's list.
     */
    private final List<Language> languagesAsked = new ArrayList<>();

    @Test
    public void frontSideFieldsComeBackAsContactRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installModules();
        // Two FullName fields let the test check that only one name row is produced while the
        // second name's text still appears in the rows.
        EngineHolder.engine = new CardEngine(new IDataCaptureCoreAPI.DataField[]{
                field("FullName", "John Smith"), field("FullName", "Jane Doe"),
                field("Mobile", "+1 555 0100"), field("Email", "john@example.com")});
        Intent request = request(app);
        RecognitionService service = Robolectric.buildIntentService(RecognitionService.class, request).create().get();
        // Handled on the test thread, so the result broadcast has been sent when this returns.
        service.onHandleIntent(request);

        // The language comes from the repository's getDefaultItems, which answers with English
        // alone.
        assertEquals(Collections.singletonList(Language.English), languagesAsked);
        Intent delivered = delivered(app);
        assertNotNull(delivered);
        // The result travels as a byte array extra and is unparcelled with the ContactResult
        // CREATOR.
        RecognitionResult.ContactResult contact = ParcelUtils.toParcelable(
                delivered.getByteArrayExtra("com.mitavik.mobile.bcr.EXTRA_RECOGNITION_RESULT_BYTES"), RecognitionResult.ContactResult.CREATOR);
        List<String> rows = new ArrayList<>();
        for (Bundle row : contact.getBundles()) {
            // Each row becomes "mimetype=data1"; getCharSequence reads DATA1 whether it was stored
            // as a String or another CharSequence.
            rows.add(row.getString(ContactsContract.Data.MIMETYPE) + "=" + row.getCharSequence(ContactsContract.Data.DATA1));
        }
        assertTrue(rows.toString(), rows.contains(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "=+1 555 0100"));
        assertTrue(rows.toString(), rows.contains(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "=john@example.com"));
        // Jane Doe is searched in the whole row text, because the rows hold no second name row for
        // it.
        assertTrue(rows.toString(), rows.toString().contains("Jane Doe"));
        int names = 0;
        for (Bundle row : contact.getBundles()) {
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(row.getString(ContactsContract.Data.MIMETYPE))) {
                names++;
            }
        }
        // Exactly one structured name row, from the first FullName.
        assertEquals(1, names);
    }

    /**
     * The recognition screen's stop arrives while the engine reads the card: the run ends and the
     * caller gets its result without a contact.
     */
    @Test
    public void aStopDuringDataCaptureEndsTheRunAndAnswersTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installModules();
        // A one-element array, so the engine's override, built before the service exists, can
        // reach the service once it is assigned.
        RecognitionService[] running = new RecognitionService[1];
        EngineHolder.engine = new CardEngine(new IDataCaptureCoreAPI.DataField[]{field("FullName", "John Smith")}) {
            @Override void reading() {
                // Delivers the stop broadcast to the service's receiver directly, on the worker
                // thread, while extractDataFromImage is running.
                running[0].stopReceiver.onReceive(app, new Intent("com.mitavik.mobile.bcr.action.STOP_RECOGNITION"));
            }
        };
        Intent request = request(app);
        running[0] = Robolectric.buildIntentService(RecognitionService.class, request).create().get();
        // The handler runs on its own daemon thread, so a run that never ends fails the test after
        // the 10 s join instead of hanging it.
        Thread worker = new Thread(() -> running[0].onHandleIntent(request));
        worker.setDaemon(true);
        worker.start();
        worker.join(10000);

        assertFalse("the service's worker still waits for the recognizer", worker.isAlive());
        Intent delivered = delivered(app);
        assertNotNull(delivered);
        // Without the result bytes extra, the caller was answered with no contact.
        assertFalse(delivered.hasExtra("com.mitavik.mobile.bcr.EXTRA_RECOGNITION_RESULT_BYTES"));
    }

    /** The languages' repository and the analytics that the service is injected with. */
    private static void installModules() {
        // Only getDefaultItems returns a value; every other repository call answers null.
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(ItemRepository.class).toInstance((ItemRepository) Proxy.newProxyInstance(
                ItemRepository.class.getClassLoader(), new Class<?>[]{ItemRepository.class},
                (proxy, method, args) -> method.getName().equals("getDefaultItems") ? Collections.singletonList(OcrLanguage.English) : null));
        module.createObserver(Analytics2.class).toInstance((Analytics2) Proxy.newProxyInstance(
                Analytics2.class.getClassLoader(), new Class<?>[]{Analytics2.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        InjectorRegistry2.setProvider(new MemberInjectorTable());
    }

    /** The recognition request for a card image in the cache, answered through a broadcast. */
    private static Intent request(Application app) throws Exception {
        File image = new File(app.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // FLAG_MUTABLE lets the sender fill in extras when the service fires it; the action is
        // what delivered() matches.
        PendingIntent result = PendingIntent.getBroadcast(app, 0, new Intent("test.RECOGNITION_RESULT"), PendingIntent.FLAG_MUTABLE);
        return new Intent(app, RecognitionService.class)
                .putExtra("com.mitavik.mobile.bcr.IMAGE_URI", Uri.fromFile(image))
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", result);
    }

    /** The last result broadcast that the service sent, or null. */
    private static Intent delivered(Application app) {
        Intent delivered = null;
        // Scans to the end, so the last matching broadcast wins.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("test.RECOGNITION_RESULT".equals(sent.getAction())) {
                delivered = sent;
            }
        }
        return delivered;
    }

    private static IDataCaptureCoreAPI.DataField field(String id, String text) {
        // The id is passed as both of the first two arguments; the last three are null.
        return new IDataCaptureCoreAPI.DataField(id, id, text, null, null, null);
    }

    /** The test's engine: its data capture "finds" the given fields on any image. */
    private class CardEngine extends BehindLicence.TestEngine {
        /**
         * Returned unchanged on every extractDataFromImage call, whatever image is passed.
         */
        private final IDataCaptureCoreAPI.DataField[] fields;

        CardEngine(IDataCaptureCoreAPI.DataField[] fields) {
            this.fields = fields;
        }

        /** What happens while the engine reads the card. */
        void reading() {
        }

        @Override public IDataCaptureCoreAPI createDataCaptureCoreAPI() {
            // Answers null to every settings call, after recording the languages passed to
            // setRecognitionLanguage.
            Object settings = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDataCaptureCoreAPI.DataCaptureSettings.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("setRecognitionLanguage")) {
                            // args[0] is the Language array passed to setRecognitionLanguage.
                            Collections.addAll(languagesAsked, (Language[]) args[0]);
                        }
                        return null;
                    });
            return (IDataCaptureCoreAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDataCaptureCoreAPI.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getDataCaptureSettings": return settings;
                            case "extractDataFromImage":
                                // reading() runs before progress is reported and before the fields
                                // return, so a stop sent from it arrives mid-capture.
                                reading();
                                ((IDataCaptureCoreAPI.Callback) args[1]).onProgress(100, null);
                                return fields;
                            // Any other engine call returns null.
                            default: return null;
                        }
                    });
        }
    }
}
