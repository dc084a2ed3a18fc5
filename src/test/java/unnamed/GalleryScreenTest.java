/*
 * Runs GalleryActivity end to end under Robolectric, with a fake MediaStore provider, real gallery
 * scopes and a real image file in the emulated storage. openGallery writes the image, registers
 * the fake, grants the storage permissions, sets up the ROOT and GALLERY scopes and starts the
 * activity. idle then lets background work and main-looper tasks settle. The tests click through
 * the album list and the image grid, or call the check listener directly, and then check the
 * result intent or the choice passed on to the next fragment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/**
 * Picking from the gallery: GalleryActivity lists the device's albums from MediaStore, an
 * album opens its images, and a tapped image, once checked and confirmed, goes back to the caller
 * as a content uri of the gallery's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {
    /** In the running test's storage (this class may be loaded in another test's sandbox). */
    static String photo() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/card.jpg").getPath();
    }

    /** MediaStore: the album query groups by bucket, the image query pages one album. */
    public static class FakeGalleryStore extends GalleryBucketsTest.FakeMediaStore {
        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String sort) {
            // The album query's projection starts with bucket_id; any other projection is treated
            // as the image query.
            if ("bucket_id".equals(projection[0])) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"bucket_id", "bucket_display_name", "_count", "date_added", "_data"});
                // Album 7's _data points at the file that openGallery writes.
                cursor.addRow(new Object[] {7L, "Camera", 1, 1500L, photo()});
                cursor.addRow(new Object[] {9L, "Cards", 1, 20L, "/storage/Cards/b.png"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "title", "date_added"});
            // The selection's first argument is the bucket id as a string. Only album 7 gets a
            // row; any other album gets an empty cursor.
            if ("7".equals(args[0])) {
                cursor.addRow(new Object[] {11L, photo(), "card", 1500L});
            }
            return cursor;
        }
    }

    static void idle() {
        // Twenty rounds of draining the main looper, with 20 ms sleeps in between, give work on
        // other threads about 400 ms to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static ActivityController<GalleryActivity> openGallery() throws Exception {
        // A 1x1 PNG, so that the check can read the picked image's size.
        new File(photo()).getParentFile().mkdirs();
        Files.write(new File(photo()).toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // Registered before the activity starts, so its first album query reaches the fake.
        Robolectric.buildContentProvider(FakeGalleryStore.class).create(MediaStore.AUTHORITY);
        // Granted up front, so the gallery loads straight away rather than showing its denied
        // state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        InjectorRegistry.setFactory(new FactoryTable());
        // What the app's root scope gives the gallery's scope.
        ObserverRegistry root = new ObserverRegistry();
        root.createObserver(Context.class).toInstance(RuntimeEnvironment.getApplication());
        root.createObserver(SchedulerProvider.class).toInstance(new RxSchedulers());
        ScopeManager.openScope("ROOT").installModules(root);
        // GALLERY opens under ROOT, so its module can use the context and schedulers installed
        // just above.
        ScopeManager.openScopes("ROOT", "GALLERY").installModules(new ScopedApplicationModule(RuntimeEnvironment.getApplication(), new ScopeSettings(), "GALLERY"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        // setup takes the activity through create, start and resume.
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void anImageOfAnAlbumIsPickedAsAContentUri() throws Exception {
        ActivityController<GalleryActivity> controller = openGallery();
        RecyclerView albums = controller.get().findViewById(com.mitavik.mobile.bcr.lite.R.id.recyclerView);
        assertEquals(View.VISIBLE, albums.getVisibility());
        // The card finder's row, then the two albums.
        assertEquals(3, albums.getAdapter().getItemCount());

        // Position 1 is the first album, Camera, because position 0 is the card finder's row.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The tapped album opens as the fragment tagged BucketImagesFragment.
        BucketImagesFragment images = (BucketImagesFragment) controller.get().getSupportFragmentManager().findFragmentByTag("BucketImagesFragment");
        RecyclerView grid = images.getView().findViewById(com.mitavik.mobile.bcr.lite.R.id.recyclerView);
        // Album 7's single image from the fake store.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The tapped image is checked off the main thread, so the choice is counted only after
        // idle.
        assertEquals(1, images.modalChoiceMode.getChoice().size());

        // Calls the done action directly with the current choice, rather than going through a
        // menu.
        images.choiceModeListener.onActionItemClicked(new RoboMenuItem(com.mitavik.mobile.bcr.lite.R.id.gallery_action_done), images.modalChoiceMode.getChoice());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(controller.get()).getResultCode());
        Uri picked = shadowOf(controller.get()).getResultIntent().getData();
        assertEquals("content", picked.getScheme());
        // The picked image comes back through the gallery's own provider authority, not as the
        // file uri.
        assertEquals("com.mitavik.mobile.bcr.lite.gallery_provider", picked.getAuthority());
    }

    @Test
    public void imagesPickedOnTheAlbumListStayPickedInTheCardFindersAlbum() throws Exception {
        ActivityController<GalleryActivity> controller = openGallery();
        // The album list is the fragment tagged BucketsFragment.
        GalleryBucketsFragment albumList = (GalleryBucketsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("BucketsFragment");
        Uri file = Uri.fromFile(new File(photo()));
        // Id 11 matches the row that the fake store returns for album 7.
        BucketImage card = new BucketImage(11L, file, file, "card", 1500L);
        // What a tap on an image of the card finder's row does.
        new ImageCheckListener(albumList).invoke(card);
        idle();
        RecyclerView albums = controller.get().findViewById(com.mitavik.mobile.bcr.lite.R.id.recyclerView);
        // The see-all button on the card finder's row, at position 0, opens its sorted album.
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mitavik.mobile.bcr.lite.R.id.seeAllButton).performClick();
        idle();

        BucketImagesFragment sorted = (BucketImagesFragment) controller.get().getSupportFragmentManager().findFragmentByTag("BucketImagesFragment");
        // The pick made on the list reaches the sorted album through its params and is already
        // checked in its choice.
        assertEquals(Arrays.asList(card), ((BucketParams.SortedAlbum) sorted.bucketParams).getSelection());
        assertTrue(sorted.modalChoiceMode.getChoice().contains(card));
    }
}
