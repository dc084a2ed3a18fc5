/*
 * Exercises the gallery's MediaStore-facing pieces against fake content providers registered under
 * MediaStore's authority. Each fake stores what it was asked for in static fields and answers with
 * fixed rows; this covers the sort order, the selection, its arguments and, for paged queries, the
 * limit and offset. Each test reads those fields after running the code under test. The other
 * tests cover the image check's failure for a missing file, the stored sort order, single versus
 * multiple choice, and how file events are filtered before they reach an emitter.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The gallery's albums: read from MediaStore through BucketQuery, sorted, and picked. */
@RunWith(RobolectricTestRunner.class)
public class GalleryBucketsTest {

    /** MediaStore's images table as the bucket query sees it: the rows are already grouped. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static so that a test can read what the last query asked for; each query overwrites
         * them.
         */
        static String sortOrder;
        static String[] selectionArgs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            sortOrder = sort;
            selectionArgs = args;
            // One row per album. The second row's null name exercises the fallback asserted in
            // albumsAreListedFromMediaStore.
            MatrixCursor cursor = new MatrixCursor(new String[] {"bucket_id", "bucket_display_name", "_count", "date_added", "_data"});
            cursor.addRow(new Object[] {7L, "Camera", 3, 1500L, "/storage/emulated/0/DCIM/Camera/a.jpg"});
            cursor.addRow(new Object[] {9L, null, 1, 20L, "/storage/Cards/b.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** MediaStore's images table for one album's page. */
    public static class FakeImages extends FakeMediaStore {
        static String selection;
        static String page;

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            // Records the limit and offset as "limit/offset"; a page size of 2 at offset 4 gives
            // "2/4". It then defers to the framework's default, which ends in the five-argument
            // query below.
            page = queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT) + "/" + queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET);
            return super.query(uri, projection, queryArgs, signal);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String sort) {
            selection = where;
            sortOrder = sort;
            selectionArgs = args;
            // Two images of the album. The second has a null title, which the page turns into an
            // empty title.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "title", "date_added"});
            cursor.addRow(new Object[] {11L, "/storage/DCIM/Camera/card.jpg", "card", 1500L});
            cursor.addRow(new Object[] {12L, "/storage/DCIM/Camera/desk.jpg", null, 1400L});
            return cursor;
        }
    }

    @Test
    public void anAlbumIsPagedFromMediaStore() {
        // Registers the fake under MediaStore's authority, so the application's resolver sends
        // image queries to it.
        Robolectric.buildContentProvider(FakeImages.class).create(MediaStore.AUTHORITY);
        // The page size of 2 is the limit in every recorded page string.
        ImagePager pager = new ImagePager(new MediaStoreRepository(RuntimeEnvironment.getApplication()), 2);

        List<ImageListRepository.Event> pages = new ArrayList<>();
        // Asks for the page at offset 4, by name. It completes synchronously, so pages already
        // holds the event on the next line.
        pager.loadPage(7L, SortOrder.BY_NAME, 4).subscribe(pages::add);
        ImageListRepository.Event page = pages.get(0);

        // Only the album's images are selected, with the bucket id bound as a string argument.
        assertEquals("bucket_id = ?", FakeImages.selection);
        assertArrayEquals(new String[] {"7"}, FakeImages.selectionArgs);
        assertEquals("title collate localized asc", FakeImages.sortOrder);
        assertEquals("2/4", FakeImages.page);
        // A later page that is full: more may follow.
        assertFalse(page.isFirstPage());
        assertFalse(page.isLastPage());
        BucketImage card = page.getImages().get(0);
        // getUri holds the file uri built from _data, and getData holds the media content uri
        // built from _id 11.
        assertEquals(Uri.parse("file:///storage/DCIM/Camera/card.jpg"), card.getUri());
        assertEquals(Uri.parse("content://media/external/images/media/11"), card.getData());
        // date_added is scaled by 1000, so 1500 becomes 1500000.
        assertEquals(1500000L, card.getDateAdded());
        // A null title is read as an empty string.
        assertEquals("", page.getImages().get(1).getTitle());

        // The first page by date, and the pager's change stream loads it at once.
        pager.observePage(7L, SortOrder.BY_DATE).subscribe(pages::add);
        ImageListRepository.Event first = pages.get(1);
        assertTrue(first.isFirstPage());
        // By date sorts newest first.
        assertEquals("date_added desc", FakeImages.sortOrder);
        // Offset 0, with the same limit of 2.
        assertEquals("2/0", FakeImages.page);
    }

    @Test
    public void anImageWhoseFileIsGoneCannotBePicked() {
        // Trampoline schedulers keep the check synchronous, so its result is in the list as soon
        // as submitImage returns.
        SchedulerProvider now = new SchedulerProvider() {
            public Scheduler2 io() { return Schedulers.trampoline(); }
            public Scheduler2 computation() { return Schedulers.trampoline(); }
            public Scheduler2 mainThread() { return Schedulers.trampoline(); }
        };
        BucketImageRelay checks = new BucketImageRelay(new ImagePredictRepository(now));
        List<CheckImageInteractor.CheckResult> results = new ArrayList<>();
        // Subscribed before the submit, so the one result published for it is captured.
        checks.observeResults().subscribe(results::add);
        // No file exists at this path in the test's storage, so the check can only fail.
        BucketImage gone = new BucketImage(3L, Uri.parse("file:///storage/DCIM/Camera/gone.jpg"), Uri.parse("content://media/3"), "gone", 0L);

        checks.submitImage(gone);

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof CheckImageInteractor.CheckResult.Failure);
        // The failure carries the submitted image, so the receiver can tell which pick failed.
        assertEquals(gone, results.get(0).getImage());
    }

    @Test
    public void albumsAreListedFromMediaStore() {
        // A new fake for this test; the query below overwrites its static fields.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);

        List<Bucket> buckets = BucketQuery.INSTANCE.queryBuckets(RuntimeEnvironment.getApplication().getContentResolver(), SortOrder.BY_DATE).blockingGet();

        assertEquals(2, buckets.size());
        assertEquals(7L, buckets.get(0).getId());
        assertEquals("Camera", buckets.get(0).getDisplayName());
        assertEquals(3, buckets.get(0).getCount());
        // The same scaling by 1000 as for images: 1500 gives 1500000.
        assertEquals(1500000L, buckets.get(0).getDateAddedInMillis());
        // The _data string is kept as a uri whose path is the original string.
        assertEquals("/storage/emulated/0/DCIM/Camera/a.jpg", buckets.get(0).getData().getPath());
        // No display name: the second path segment names the album.
        assertEquals("Cards", buckets.get(1).getDisplayName());
        // By date orders albums by their newest image: max(date_added) is taken for each grouped
        // album.
        assertEquals("max(date_added) desc", FakeMediaStore.sortOrder);
        // Only JPEG and PNG mime types are queried, bound as selection arguments. Both spellings
        // of the JPEG type are included.
        assertArrayEquals(new String[] {"image/jpg", "image/jpeg", "image/png"}, FakeMediaStore.selectionArgs);
    }

    @Test
    public void sortOrderByNameIsQueriedAndStored() {
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);

        BucketQuery.INSTANCE.queryBuckets(RuntimeEnvironment.getApplication().getContentResolver(), SortOrder.BY_NAME).blockingGet();

        // Album names are sorted ascending with the localized collation.
        assertEquals("bucket_display_name collate localized asc", FakeMediaStore.sortOrder);

        // The chosen order is kept in the gallery's preferences; nothing stored means by date.
        PreferencesSortStore store = new PreferencesSortStore(RuntimeEnvironment.getApplication(), new RxSchedulers());
        assertEquals(SortOrder.BY_DATE, store.getSortOrder().blockingGet());
        // blockingAwait waits for the write to finish before the value is read back.
        store.setSortOrder(SortOrder.BY_NAME).blockingAwait();
        assertEquals(SortOrder.BY_NAME, store.getSortOrder().blockingGet());
    }

    @Test
    public void singleChoiceReplacesAndMultipleChoiceKeepsPicks() {
        BucketImage first = new BucketImage(1L, Uri.parse("content://media/1"), Uri.parse("file:///a.jpg"), "a", 0L);
        BucketImage second = new BucketImage(2L, Uri.parse("content://media/2"), Uri.parse("file:///b.jpg"), "b", 0L);

        // SingleChoice built with false keeps one pick, so selecting a second image replaces the
        // first.
        Choice<BucketImage> single = new Choice.SingleChoice<BucketImage>(false).setSelected(first, true).setSelected(second, true);
        assertEquals(1, single.size());
        assertTrue(single.contains(second));
        assertFalse(single.contains(first));

        // The same class built with true allows several picks, so both images are kept.
        Choice<BucketImage> multiple = new Choice.SingleChoice<BucketImage>(true).setSelected(first, true).setSelected(second, true);
        assertEquals(2, multiple.size());
        // Each setSelected returns the updated choice. Deselecting both images leaves nothing
        // selected, but the multiple flag stays.
        Choice<BucketImage> dropped = multiple.setSelected(first, false).setSelected(second, false);
        assertFalse(dropped.isAnySelected());
        assertTrue(dropped.isMultiple());
    }

    @Test
    public void fileWatchingReportsSingleEventsOfAcceptedFiles() {
        final List<FileEvent> events = new ArrayList<>();
        // Keeps only onNext values; disposal, errors and completion are ignored.
        DisposableEmitter<FileEvent> emitter = new DisposableEmitter<FileEvent>() {
            @Override
            public void setDisposable(Disposable disposable) {
            }

            @Override
            public boolean isDisposed() {
                return false;
            }

            @Override
            public void onNext(FileEvent value) {
                events.add(value);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        };
        File dir = new File("/storage/DCIM");
        // The filter accepts only names ending in .jpg. The same mask, 512 | 256, is given to both
        // the source and the observer.
        FileChangeObservable<FileEvent> source = new FileChangeObservable<>(dir, file -> file.getName().endsWith(".jpg"), 512 | 256);
        FileEventObserver observer = new FileEventObserver(source, emitter, dir.getAbsolutePath(), 512 | 256);

        // The only call that yields an event: 512 on an accepted name becomes a DeleteFileEvent.
        observer.onEvent(512, "a.jpg");
        // Rejected by the .jpg filter.
        observer.onEvent(256, "notes.txt");
        // A combined mask yields no event; only single events are reported.
        observer.onEvent(512 | 256, "b.jpg");
        // A null path is ignored, not thrown on.
        observer.onEvent(256, (String) null);

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof FileEvent.DeleteFileEvent);
        // The event's file is resolved against the watched directory.
        assertEquals(new File(dir, "a.jpg"), events.get(0).getFile());
    }
}
