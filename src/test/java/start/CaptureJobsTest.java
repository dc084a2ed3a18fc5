/*
 * Drives whole capture flows through real activities and services under Robolectric, reading each
 * started activity or service off the application's shadow queues and building the next screen
 * from that intent. Recognition runs against test engines that useTestEngines puts in static
 * holders: an OCR engine over dummy data files and a data-capture proxy whose answer comes from
 * the warning and emailOnCard fields. recognize chains the recognition screen, its crop step and
 * RecognitionService, and hands the service's result back by hand. tearDown clears the static
 * engines and the root scope, so every test has to build its engines itself.
 */
package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.EditContactActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.manual_crop.ui.crop.CropImageActivity;
import com.mitavik.mobile.bcr.manual_crop.ui.widget.crop.CropImageView;
import com.mitavik.mobile.bcr.sevices.SaveContactService;
import com.mitavik.mobile.bcr.sevices.SavePhotoService;
import com.mitavik.mobile.bcr.sevices.recognition.RecognitionService;
import com.mitavik.mobile.bcr.ui.activity.RecognitionActivity;
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;
import com.mitavik.mobile.bcr.ui.view.activity.gallery.BcrGalleryActivity;
import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;
import com.mitavik.mobile.ocr4.DataArray;
import com.mitavik.mobile.ocr4.DataSource;
import com.mitavik.mobile.ocr4.DirectoryDataSource;
import com.mitavik.mobile.ocr4.License;
import com.mitavik.mobile.rtr.Engine;
import com.mitavik.mobile.rtr.IDataCaptureCoreAPI;
import com.mitavik.mobile.uicomponents.CaptureView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import unnamed.BusinessCardSide;
import unnamed.CropFsQuad;
import unnamed.EngineHolder;
import unnamed.GalleryScopes;
import unnamed.GalleryScreenTest;
import unnamed.ImagesLoadState;
import unnamed.IdResources;
import unnamed.RecognitionScreenParams;
import unnamed.ScopeManager;
import unnamed.ViewIds2;

/**
 * The capture jobs as the app opens them: the card holder's camera button opens the camera, whose
 * gallery button lists the device's albums, and whose picture is kept in the photos folder
 * and goes to recognition; recognition of it, behind the licence check with the test's
 * engines, opens the editor on the card's fields, whose Save lists the card in the card holder;
 * an image shared by another app reaches recognition through the manifest; a picture with no
 * card field, or one the engine warns of, opens the poor-quality alert first.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobsTest {
    /**
     * Shared by all helpers: permissions, the started-activity and started-service queues and the
     * broadcasts are all read off this application's shadow.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /** What the test's data capture warns of while it reads the card, if anything. */
    IDataCaptureCoreAPI.Warning warning;
    /** The e-mail that the test's data capture reads off the picture it is given, if set. */
    java.util.function.Function<Bitmap, String> emailOnCard;

    @After
    public void tearDown() {
        // The static engine holders and the root scope outlive a test, so without these resets the
        // next test would find this test's engines and scoped objects.
        com.mitavik.mobile.ocr4.Engine._instance = null;
        EngineHolder.engine = null;
        ScopeManager.closeScope("ROOT_SCOPE");
    }

    /**
     * Drains the main looper twenty times with a 30 ms sleep in between, about 600 ms in all, so
     * work done on other threads gets time to post back; work that takes longer is missed.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** A blank JPEG picture of the given size in the app's cache. */
    File jpegInCache(String name, int width, int height) throws Exception {
        File image = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bitmap is never drawn on, so the JPEG (quality 90) is a blank picture of the
            // requested size.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return image;
    }

    /** Card holder, camera button, the camera with its permission. */
    CameraActivity openCamera() throws Exception {
        // Registers one back-facing camera at id 0, which gives the camera screen a camera to
        // open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Granted before the card holder starts, so no permission request stands between the click
        // and the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class).setup().get();
        idle();
        holder.findViewById(R.id.button_take_photo).performClick();
        // getNextStartedActivity takes the intent off the queue, so a later call returns the
        // activity started after it.
        Intent camera = shadowOf(holder).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Built from the captured intent so the camera receives whatever extras the card holder
        // set.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        idle();
        return activity;
    }

    /** The camera's capture button. */
    CameraActivity takePicture() throws Exception {
        CameraActivity activity = openCamera();
        activity.findViewById(IdResources.uic_image_capture_capture_image_manually_button).performClick();
        idle();
        return activity;
    }

    @Test
    public void theCameraButtonsPictureGoesToRecognition() throws Exception {
        CameraActivity camera = takePicture();
        Intent recognition = shadowOf(camera).getNextStartedActivity();
        assertEquals(RecognitionActivity.class.getName(), recognition.getComponent().getClassName());
        Uri picture = recognition.getParcelableExtra(Intent.EXTRA_STREAM);
        // A length above zero shows the picture was actually written to the file the intent points
        // at.
        assertTrue(new File(picture.getPath()).length() > 0);
        // The camera closes itself once it hands the picture to recognition.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theCamerasGalleryButtonListsTheAlbums() throws Exception {
        // Registered under MediaStore's authority so the gallery's queries land on the fake store.
        Robolectric.buildContentProvider(GalleryScreenTest.FakeGalleryStore.class).create(MediaStore.AUTHORITY);
        CameraActivity camera = openCamera();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        camera.findViewById(R.id.importFromGalleryButton).performClick();
        Intent gallery = shadowOf(camera).getNextStartedActivity();
        assertEquals(BcrGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        BcrGalleryActivity screen = Robolectric.buildActivity(BcrGalleryActivity.class, gallery).setup().get();
        idle();
        RecyclerView albums = screen.findViewById(R.id.recyclerView);
        // The card finder's row, then the two albums.
        assertEquals(3, albums.getAdapter().getItemCount());
    }

    /** MediaStore, and the card finder's query over all the device's images: one photo. */
    public static class FinderStore extends GalleryScreenTest.FakeGalleryStore {
        /**
         * Static and never cleared, so queries from every test that uses this store pile up; the
         * test only checks that the list is not empty.
         */
        static final ArrayList<String> finderQueries = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String sort) {
            // Only the finder's query over all images begins with this condition; album queries
            // fall through to the parent store.
            if (where == null || !where.startsWith("_data is not null")) {
                return super.query(uri, projection, where, args, sort);
            }
            finderQueries.add(where);
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "title", "date_added"});
            // One row at id 11 and date_added 1500, pointing at card.png in the cache, which the
            // test writes before it opens the gallery.
            cursor.addRow(new Object[] {11L, new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png").getPath(), "card", 1500L});
            return cursor;
        }
    }

    @Test
    public void theGallerysCardFinderLooksAtThePhotosAndFindsNoCardWithoutItsNetwork() throws Exception {
        // Writes the fixed PNG bytes to card.png so the path in FinderStore's row is a real image
        // file.
        Files.write(new File(app.getCacheDir(), "card.png").toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        Robolectric.buildContentProvider(FinderStore.class).create(MediaStore.AUTHORITY);
        CameraActivity camera = openCamera();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        camera.findViewById(R.id.importFromGalleryButton).performClick();
        BcrGalleryActivity screen = Robolectric.buildActivity(BcrGalleryActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        idle();

        ArrayList<ImagesLoadState.LoadState> states = new ArrayList<>();
        // The assertions read states straight after subscribe, so they depend on the states having
        // been delivered during the subscribe call itself; if none arrive, get throws.
        ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(ImagesLoadState.class).observeState().subscribe(states::add);
        ImagesLoadState.LoadState last = states.get(states.size() - 1);
        // The finder is on, searched the device's photos and is done; the photo's classification
        // failed (no network), so it found no card and took the photo as not looked at.
        assertTrue(!FinderStore.finderQueries.isEmpty());
        assertTrue(states.stream().anyMatch(ImagesLoadState.LoadState::isScanning));
        assertTrue(last.isLoaded());
        assertFalse(last.isScanning());
        assertTrue(last.getImages().isEmpty());
        assertEquals(Long.MIN_VALUE, last.getMaxDateAdded());
        // The albums' first row is the finder's, showing that no card was found.
        RecyclerView albums = screen.findViewById(R.id.recyclerView);
        // Adapter position 0 is the finder's row, ahead of the albums.
        View cardsRow = albums.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, cardsRow.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void theTakenPictureIsKeptInThePhotosFolder() throws Exception {
        CameraActivity camera = takePicture();
        Uri picture = shadowOf(camera).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // The save service was queued when the picture was taken; it is not run until the test
        // calls onHandleIntent itself.
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(SavePhotoService.class.getName(), save.getComponent().getClassName());
        // onHandleIntent runs synchronously on the test thread, so the file exists by the next
        // line.
        Robolectric.buildService(SavePhotoService.class, save).create().get().onHandleIntent(save);
        File kept = new File(save.getStringExtra("com.mitavik.mobile.bcr.DESTINATION_PATH"));
        // A byte-for-byte comparison: the kept copy must equal the picture sent to recognition.
        assertArrayEquals(Files.readAllBytes(new File(picture.getPath()).toPath()), Files.readAllBytes(kept.toPath()));
    }

    /** The values of the card's rows that the editor opened with. */
    static ArrayList<String> editorValues(Intent editor) {
        assertEquals(EditContactActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<String> values = new ArrayList<>();
        for (Bundle row : editor.<Bundle>getParcelableArrayListExtra("business_card_bundles")) {
            // String.valueOf turns a missing value into the text null, so a row without data1
            // shows up in the list instead of throwing.
            values.add(String.valueOf(row.getCharSequence("data1")));
        }
        return values;
    }

    @Test
    public void theRecognizedCardOpensInTheEditor() throws Exception {
        useTestEngines("John Smith", "john@example.com");
        Intent recognition = shadowOf(takePicture()).getNextStartedActivity();
        RecognitionActivity screen = recognize(recognition);
        ArrayList<String> values = editorValues(shadowOf(screen).getNextStartedActivity());
        assertTrue(values.toString(), values.contains("john@example.com"));
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoCardsPhotographedOneAfterTheOtherAreEachRecognizedAsThemselves() throws Exception {
        // With a null name the fixed fields are empty, but emailOnCard set next takes precedence
        // in the proxy, so they are never returned.
        useTestEngines(null, null);
        emailOnCard = picture -> picture.getWidth() > picture.getHeight() ? "wide@example.com" : "tall@example.com";
        for (String card : new String[] {"wide@example.com", "tall@example.com"}) {
            CameraActivity camera = openCamera();
            // The camera's picture of a coloured card: lying wide, then standing tall.
            Bitmap picture = card.startsWith("wide") ? Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(200, 120, 40));
            // The bitmap goes straight to the camera controller, skipping the capture button;
            // native graphics mode keeps its real size through the crop to the data-capture proxy.
            CaptureView.accessGetCameraController(camera.findViewById(R.id.captureView)).onPictureProcessed(picture);
            idle();
            Intent editor = shadowOf(recognize(shadowOf(camera).getNextStartedActivity())).getNextStartedActivity();
            // A single-element list: the editor must have exactly this card's e-mail and nothing
            // left over from the card before it.
            assertEquals(Collections.singletonList(card), editorValues(editor));
        }
    }

    @Test
    public void aCardPickedInTheCamerasGalleryIsRecognizedAndOpensTheEditor() throws Exception {
        useTestEngines("John Smith", "john@example.com");
        File image = jpegInCache("picked.jpg", 64, 40);
        CameraActivity camera = openCamera();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        camera.findViewById(R.id.importFromGalleryButton).performClick();
        Intent open = shadowOf(camera).getNextStartedActivity();
        BcrGalleryActivity gallery = Robolectric.buildActivity(BcrGalleryActivity.class, open).setup().get();
        // Makes the gallery look started for a result by the camera, which its selection path
        // needs in order to return a result.
        shadowOf(gallery).setCallingActivity(camera.getComponentName());
        gallery.onImagesSelected(Collections.singletonList(Uri.fromFile(image)));
        // Robolectric does not route the result itself, so the gallery's code and intent are
        // handed to the camera by hand.
        shadowOf(camera).receiveResult(open, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();

        Intent recognition = shadowOf(camera).getNextStartedActivity();
        assertEquals(RecognitionActivity.class.getName(), recognition.getComponent().getClassName());
        assertTrue(editorValues(shadowOf(recognize(recognition)).getNextStartedActivity()).contains("john@example.com"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theRecognizedCardSavedFromTheEditorIsListedByTheCardHolder() throws Exception {
        useTestEngines("John Smith", "john@example.com");
        RecognitionActivity screen = recognize(shadowOf(takePicture()).getNextStartedActivity());
        EditContactActivity editor = Robolectric.buildActivity(EditContactActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.button_action_save).performClick();
        // The save mode's question (the card holder), then the free version's alert, whose Cancel saves.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent save = shadowOf(app).getNextStartedService();
        // Skips other queued services until the save-to-card-holder one; if the queue runs out,
        // save becomes null and getAction throws, which fails the test.
        while (!"com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER".equals(save.getAction())) {
            save = shadowOf(app).getNextStartedService();
        }
        // Run directly and synchronously, so the card is stored before the card holder is built.
        Robolectric.buildIntentService(SaveContactService.class, save).create().get().onHandleIntent(save);

        // A new card holder, so its list loads after the save has already happened.
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class).setup().get();
        idle();
        ListView list = holder.findViewById(R.id.contacts_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("John Smith", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
    }

    /** The alert that the recognition opened, with the given button tapped and its answer handed back. */
    PoorQualityActivity answerTheAlert(RecognitionActivity screen, int button) {
        // The for-result queue keeps the request, so the answer below can be matched to it.
        Intent alert = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PoorQualityActivity.class.getName(), alert.getComponent().getClassName());
        PoorQualityActivity poor = Robolectric.buildActivity(PoorQualityActivity.class, alert).setup().get();
        // Clears earlier starts so that, after the answer, the next started activity is the one
        // the alert's button caused.
        shadowOf(screen).clearNextStartedActivities();
        poor.findViewById(button).performClick();
        // The alert's result code and intent go back to the screen as the system would deliver
        // them.
        shadowOf(screen).receiveResult(alert, shadowOf(poor).getResultCode(), shadowOf(poor).getResultIntent());
        return poor;
    }

    @Test
    public void aPictureWithNoCardFieldOpensThePoorQualityAlertWhoseRecaptureReopensTheCamera() throws Exception {
        // No name means an empty field array, so recognition finds no card field and opens the
        // alert.
        useTestEngines(null, null);
        RecognitionActivity screen = recognize(shadowOf(takePicture()).getNextStartedActivity());
        PoorQualityActivity poor = answerTheAlert(screen, ViewIds2.recaptureButton);
        assertEquals(app.getString(R.string.activity_bad_quality_title_reason_text_not_found),
                ((TextView) poor.findViewById(ViewIds2.titleView)).getText().toString());
        // Recapture starts the camera again and the recognition screen finishes.
        assertEquals(CameraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWarnedImageNamesTheLanguagesOnTheAlertAndContinueOpensTheEditor() throws Exception {
        useTestEngines("John Smith", "john@example.com");
        // Set after useTestEngines: the proxy reads this field when extraction runs, not when it
        // is built.
        warning = IDataCaptureCoreAPI.Warning.ProbablyWrongLanguage;
        RecognitionActivity screen = recognize(shadowOf(takePicture()).getNextStartedActivity());
        PoorQualityActivity poor = answerTheAlert(screen, ViewIds2.continueButton);
        assertEquals(app.getString(R.string.activity_bad_quality_title_reason_maybe_wrong_languages),
                ((TextView) poor.findViewById(ViewIds2.titleView)).getText().toString());
        assertEquals(View.VISIBLE, poor.findViewById(ViewIds2.chosenLanguagesView).getVisibility());
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditContactActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.<Bundle>getParcelableArrayListExtra("business_card_bundles").stream()
                .anyMatch(row -> "john@example.com".equals(String.valueOf(row.getCharSequence("data1")))));
    }

    @Test
    public void recognizeAgainFromTheAlertRunsTheRecognitionOfTheSameImageAgain() throws Exception {
        useTestEngines(null, null);
        RecognitionActivity screen = recognize(shadowOf(takePicture()).getNextStartedActivity());
        // Drains every queued service so that the next one read can only have been started by the
        // retry.
        while (shadowOf(app).getNextStartedService() != null) { }
        Intent alert = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The alert's answer is delivered directly, with request code 3 and the alert's
        // recognize-again action.
        screen.onActivityResult(3, Activity.RESULT_OK,
                new Intent(PoorQualityActivity.class.getName() + ".ACTION_RECOGNIZE_AGAIN"));
        Intent again = shadowOf(app).getNextStartedService();
        assertEquals(RecognitionService.class.getName(), again.getComponent().getClassName());
        // The retry must use the same image the alert was opened for.
        assertEquals(alert.<unnamed.PoorQualityParams>getParcelableExtra("params").getImageUri(),
                again.getParcelableExtra("com.mitavik.mobile.bcr.IMAGE_URI"));
    }

    @Test
    public void aSharedImageGoesToRecognitionAndBackingOutOfItsCropLeavesTheFile() throws Exception {
        File image = jpegInCache("shared.jpg", 64, 40);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)).setPackage(app.getPackageName());
        share.setComponent(share.resolveActivity(app.getPackageManager()));
        assertEquals(RecognitionActivity.class.getName(), share.getComponent().getClassName());
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class, share).setup().get();
        // The recognition screen's first step for a shared image is a crop started for a result.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(image), crop.getParcelableExtra(Intent.EXTRA_STREAM));
        // Backing out of the crop step leaves the other app's file.
        CropImageActivity cropStep = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle();
        cropStep.onBackPressed();
        // Whatever result the crop gives after back is handed to the screen unchanged.
        shadowOf(screen).receiveResult(crop, shadowOf(cropStep).getResultCode(), shadowOf(cropStep).getResultIntent());
        // The shared file still exists after the crop is backed out of.
        assertTrue(image.exists());
    }

    @Test
    public void theEdgeDraggedOnTheCropStepIsWhereRecognitionCrops() throws Exception {
        useTestEngines("John Smith", "john@example.com");
        File image = jpegInCache("wide.jpg", 400, 200);
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class,
                RecognitionActivity.createIntent(app, new RecognitionScreenParams(Uri.fromFile(image),
                        BusinessCardSide.FRONT, RecognitionScreenParams.StartedFrom.GALLERY, null))).setup().get();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropStep = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle();
        // The top edge's middle handle, dragged 40 pixels down on a drawn frame of the widget.
        CropImageView view = cropStep.findViewById(R.id.crop_image);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // In picture coordinates (200, 0) is the middle of the top edge of the 400x200 picture;
        // mapPoints turns it into view pixels.
        float[] handle = {200, 0};
        view.getTransformMatrix().mapPoints(handle);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, handle[0], handle[1], 0));
        // Four moves of 10 px, 20 ms apart, bring the finger 40 px down by 80 ms, and the release
        // at +40 is at 100 ms.
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * step, MotionEvent.ACTION_MOVE, handle[0], handle[1] + 10 * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, handle[0], handle[1] + 40, 0));
        cropStep.findViewById(R.id.crop_done).performClick();

        CropFsQuad edges = shadowOf(cropStep).getResultIntent().getParcelableExtra("com.mitavik.mobile.bcr.EDGES");
        // The 40 view pixels are converted into picture pixels: with a scale of 0.5, for example,
        // the top is at 80; the checks allow half a pixel either way.
        int top = Math.round(40 / view.getScaleFactor().getScaleY());
        assertEquals(top, edges.getQuad().getTopLeft().y, 0.5f);
        assertEquals(top, edges.getQuad().getTopRight().y, 0.5f);
        shadowOf(screen).receiveResult(crop, shadowOf(cropStep).getResultCode(), shadowOf(cropStep).getResultIntent());
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        // Other started services are skipped until RecognitionService; one with no component is
        // skipped as well.
        while (service.getComponent() == null || !RecognitionService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // The screen crops along those corners (ImageProcessor) and recognizes the crop file.
        assertEquals(top, screen.cropEdges.getQuad().getTopLeft().y, 0.5f);
        assertEquals(RecognitionService.getCropUri(false), service.getParcelableExtra("com.mitavik.mobile.bcr.IMAGE_URI"));
    }

    /**
     * The recognition screen crops (the crop step's Done), then runs RecognitionService; the test
     * hands the service's answer back to the screen as the system would deliver its pending result.
     */
    RecognitionActivity recognize(Intent recognition) throws Exception {
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class, recognition).setup().get();
        // The crop step's intent is taken from the for-result queue, since the screen starts it
        // first.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropStep = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle();
        cropStep.findViewById(R.id.crop_done).performClick();
        shadowOf(screen).receiveResult(crop, shadowOf(cropStep).getResultCode(), shadowOf(cropStep).getResultIntent());
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        while (service.getComponent() == null || !RecognitionService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // The service answers through this pending intent; as a broadcast with its own action, its
        // answer can be picked out of the sent broadcasts, and being mutable it lets extras be
        // filled in when it is sent.
        service.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT",
                PendingIntent.getBroadcast(app, 0, new Intent("test.RECOGNIZED"), PendingIntent.FLAG_MUTABLE));
        Robolectric.buildIntentService(RecognitionService.class, service).create().get().onHandleIntent(service);
        Intent result = null;
        // Keeps the last matching broadcast; if none was sent, the screen is handed null.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("test.RECOGNIZED".equals(sent.getAction())) {
                result = sent;
            }
        }
        // Handed to the screen with request code 1, as the system would deliver the service's
        // pending result.
        screen.onActivityResult(1, Activity.RESULT_OK, result);
        idle();
        return screen;
    }

    /**
     * Behind the licence: the OCR engine over English's data files (the recognition screen asks it
     * which languages it can read), and a data capture that finds the given name and e-mail.
     */
    void useTestEngines(String name, String email) throws Exception {
        // Each file holds one byte; the names match the DataFilesExtensions passed to the engine
        // below.
        File data = new File(app.getFilesDir(), "ocr");
        for (String path : new String[] {"patterns/European.rom", "dictionaries/English.edc", "bcr/English.akw"}) {
            File file = new File(data, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1});
        }
        // Set directly on the static instance, which tearDown clears.
        com.mitavik.mobile.ocr4.Engine._instance = new com.mitavik.mobile.ocr4.Engine(
                Collections.<DataSource>singletonList(new DirectoryDataSource(data.getPath())), new License() {
                    @Override public void close() { }
                    @Override public DataArray getLicenseData() { return null; }
                }, new com.mitavik.mobile.ocr4.Engine.DataFilesExtensions(".rom", ".edc", ".akw", ".trdic"));
        // A null name gives no fields at all, which is how the tests produce a picture with no
        // card field.
        IDataCaptureCoreAPI.DataField[] fields = name == null ? new IDataCaptureCoreAPI.DataField[0] : new IDataCaptureCoreAPI.DataField[] {
                new IDataCaptureCoreAPI.DataField("FullName", "FullName", name, null, null, null),
                new IDataCaptureCoreAPI.DataField("Email", "Email", email, null, null, null)};
        // Every settings method returns null.
        Object settings = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDataCaptureCoreAPI.DataCaptureSettings.class}, (p, m, a) -> null);
        IDataCaptureCoreAPI capture = (IDataCaptureCoreAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDataCaptureCoreAPI.class}, (p, m, a) -> {
                    // a[1] is the progress callback; the warning is reported at 50 before any
                    // fields are returned.
                    if (m.getName().equals("extractDataFromImage") && warning != null) {
                        ((IDataCaptureCoreAPI.Callback) a[1]).onProgress(50, warning);
                    }
                    // When set, emailOnCard's single field replaces the fixed fields, computed
                    // from the bitmap passed as a[0].
                    if (m.getName().equals("extractDataFromImage") && emailOnCard != null) {
                        return new IDataCaptureCoreAPI.DataField[] {new IDataCaptureCoreAPI.DataField(
                                "Email", "Email", emailOnCard.apply((Bitmap) a[0]), null, null, null)};
                    }
                    // Settings and extraction are answered; any other method on the capture
                    // interface gets null.
                    return m.getName().equals("getDataCaptureSettings") ? settings : m.getName().equals("extractDataFromImage") ? fields : null;
                });
        EngineHolder.engine = new CardEngine(capture);
    }

    /**
     * Only data capture is answered; every other service still comes from TestEngine as null.
     */
    static final class CardEngine extends BehindLicence.TestEngine {
        final IDataCaptureCoreAPI capture;

        CardEngine(IDataCaptureCoreAPI capture) {
            this.capture = capture;
        }

        @Override public IDataCaptureCoreAPI createDataCaptureCoreAPI() { return capture; }
    }
}
