/*
 * Drives the gallery's card finder with a proxy media store that selects device images by date and
 * a network that treats every image titled card as a card. The reducer test applies ImageFilters
 * steps by hand and checks the list, the new selection and the date bounds. The
 * NeuralSearchInteractor tests submit requests and read the last emitted state and the media
 * queries. ImageListReducers decides the empty view, and ImagePredictRepository is checked without
 * a network. Every scheduler is the trampoline, so each submit finishes before the next line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The rules of the gallery's card finder: the reducers of its searches, the order of the
 * cards it finds (NeuralSearchInteractor), the failure of an image while its network is not
 * initialized (ImagePredictRepository), and the host's switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CardFinderRulesTest {
    /**
     * Builds an image whose file sits in the cache directory under its title, with the given
     * dateAdded; the file is not created here.
     */
    static BucketImage image(long id, String title, long dateAdded) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), title + ".png");
        return new BucketImage(id, Uri.fromFile(file), Uri.parse("content://media/external/images/media/" + id), title, dateAdded);
    }

    final BucketImage card100 = image(1, "card100", 100);
    final BucketImage photo200 = image(2, "photo200", 200);
    final BucketImage card300 = image(3, "card300", 300);
    final BucketImage card400 = image(4, "card400", 400);
    final BucketImage card500 = image(5, "card500", 500);
    /**
     * Kept mutable so that a test can add cards while the finder is paused.
     */
    final List<BucketImage> device = new ArrayList<>(Arrays.asList(card100, photo200, card300));
    /**
     * Each selector the media store is asked for, in order.
     */
    final List<FileSelector> queries = new ArrayList<>();

    final SchedulerProvider trampoline = new SchedulerProvider() {
        public Scheduler2 io() { return Schedulers.trampoline(); }
        public Scheduler2 computation() { return Schedulers.trampoline(); }
        public Scheduler2 mainThread() { return Schedulers.trampoline(); }
    };

    /** The device's images as MediaStoreRepository selects them: older than a time, or newer. */
    final MediaRepository mediaStore = (MediaRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MediaRepository.class}, (proxy, method, args) -> {
        FileSelector selector = (FileSelector) args[0];
        boolean ascending = (Boolean) args[1];
        queries.add(selector);
        List<BucketImage> selected = new ArrayList<>();
        for (BucketImage image : device) {
            long date = image.getDateAdded();
            // With to at Long.MIN_VALUE the selector means images at or before from; otherwise it
            // means images after from up to to. With dates 100, 200 and 300, from 300 with to at
            // MIN_VALUE selects all three, while from 300 up to 500 selects only later images.
            boolean older = selector.to == Long.MIN_VALUE ? date <= selector.from : date > selector.from && date <= selector.to;
            if (older) {
                selected.add(image);
            }
        }
        // ascending orders oldest first; otherwise the images come newest first.
        selected.sort((a, b) -> ascending ? Long.compare(a.getDateAdded(), b.getDateAdded()) : Long.compare(b.getDateAdded(), a.getDateAdded()));
        return Single.just(selected);
    });

    /** The network, as the finder sees it: the images titled "card..." are cards. */
    final PredictRepository network = new PredictRepository() {
        public Maybe<BucketImage> loadCompletable(BucketImage image) {
            // Confidence is always 0.9; only the category differs between cards and other images.
            return PredictRepository.mapPredictResult(this, image, new PredictResult(image.getTitle().startsWith("card") ? CARD_CATEGORY : "other", 0.9f));
        }
    };

    NeuralSearchInteractor finder(CameraView host) {
        CacheFileProvider noFileChanges = new CacheFileProvider() {
            // No file changes are ever reported, so only submitted requests drive the finder.
            public Observable<File> getPrimaryFile() { return Observable.empty(); }
            public Observable<File> getFallbackFile() { return Observable.empty(); }
        };
        return new NeuralSearchInteractor(host, new ScreenTimingTracker(host), mediaStore, network,
                new PreferencesSortStore(RuntimeEnvironment.getApplication(), trampoline), noFileChanges, trampoline);
    }

    /**
     * Relies on observeState giving its current state at once on subscription; with no emission,
     * the get would throw.
     */
    static ImagesLoadState.LoadState last(ImagesLoadState finder) {
        List<ImagesLoadState.LoadState> states = new ArrayList<>();
        finder.observeState().subscribe(states::add);
        return states.get(states.size() - 1);
    }

    @Test
    public void theSearchesReducersKeepTheFoundCardsAndTheBoundsOfTheNextSearches() {
        ImageFilters filters = ImageFilters.INSTANCE;
        // Starting a newest search with true sets both scanning and rescanning.
        ImagesLoadState.LoadState state = filters.onSearchNewestStarted(true).invoke(new ImagesLoadState.LoadState());
        assertTrue(state.isScanning() && state.isRescanning());

        state = filters.onNewestFound(card300).invoke(state);
        state = filters.onNewestFound(card400).invoke(state);
        state = filters.onOldestFound(card100).invoke(state);
        state = filters.onOldestFound(card100).invoke(state);
        // cropToImage only widens the bounds: card500 raises the maximum to 500 without joining
        // the list.
        state = filters.cropToImage(card500).invoke(state);
        // Newer cards go on top and are new, older ones at the end; a card is kept once; any image
        // looked at widens the bounds.
        assertEquals(Arrays.asList(card400, card300, card100), state.getImages());
        assertEquals(new HashSet<>(Arrays.asList(card300, card400)), state.getSelectedImages());
        assertEquals(500, state.getMaxDateAdded());
        assertEquals(100, state.getMinDateAdded());

        // Removal is matched by the file path of the image's uri and drops the image from both the
        // list and the selection.
        state = filters.onFileRemoved(new File(card400.getUri().getPath())).invoke(state);
        assertEquals(Arrays.asList(card300, card100), state.getImages());
        assertEquals(Collections.singleton(card300), state.getSelectedImages());

        state = filters.onSearchNewestCompleted().invoke(state);
        assertFalse(state.isScanning());
        // Sorting follows the oldest search alone: starting it sets the flag and completing it
        // clears the flag.
        assertTrue(filters.onSearchOldestStarted().invoke(state).isSorting());
        assertFalse(filters.onSearchOldestCompleted().invoke(state).isSorting());
        // A new search of newer images starts with no new cards.
        assertTrue(filters.onSearchNewestStarted(false).invoke(state).getSelectedImages().isEmpty());
    }

    @Test
    public void foundCardsAreNewestFirstAndAResumedFinderSearchesOnlyNewerAndOlderImages() {
        NeuralSearchInteractor finder = finder(new ScopeSettings());
        // With trampoline schedulers, the whole first search has finished when submit returns.
        finder.submit(new ImagesLoadState.NeuralNetworkEvent.Request(true));
        ImagesLoadState.LoadState state = last(finder);
        assertTrue(state.isLoaded());
        assertFalse(state.isScanning());
        // photo200 is not a card, so only card300 and card100 are kept, newest first, and the
        // maximum is the newest date looked at.
        assertEquals(Arrays.asList(card300, card100), state.getImages());
        assertEquals(300, state.getMaxDateAdded());

        // Paused, two cards are added; resumed, the finder looks at the images after the newest one
        // that it has looked at, and before the oldest.
        finder.submit(new ImagesLoadState.NeuralNetworkEvent.Request(false));
        // These go into the list that the media store reads, while the finder is paused.
        device.addAll(Arrays.asList(card400, card500));
        queries.clear();
        finder.submit(new ImagesLoadState.NeuralNetworkEvent.Request(true));
        state = last(finder);
        assertEquals(Arrays.asList(card500, card400, card300, card100), state.getImages());
        assertEquals(new HashSet<>(Arrays.asList(card400, card500)), state.getSelectedImages());
        // The first query after resuming starts just after 300, the newest date already looked at.
        assertEquals(300, queries.get(0).from);
        // The last query looks at or before 100, so card100 is found again and kept only once.
        assertEquals(100, queries.get(queries.size() - 1).from);
    }

    @Test
    public void theAlbumsStayInViewBesideTheFoundCardsAndADeviceWithoutImagesShowsItsEmptyText() {
        ImageListReducers reducers = ImageListReducers.instance;
        BucketsViewState start = new BucketsViewState(false, SortOrder.BY_DATE, PermissionState.GRANTED, new Choice.SingleChoice<BucketImage>(false), Collections.emptyList(), false, false);
        Bucket camera = new Bucket(7L, "Camera", 3, 300L, card300.getUri());
        BucketsViewState albums = reducers.onMediaEvent(new ImageEvents.FileChangeEvent(true, true, Collections.singletonList(camera))).invoke(start);
        ImagesLoadState.LoadState cards = new ImagesLoadState.LoadState(true, false, false, false, false, Arrays.asList(card300, card100), Collections.emptySet(), 300, 100);
        // With an album and two cards loaded, the empty view stays hidden.
        assertFalse(reducers.onLoaded(cards).invoke(albums).isEmptyViewVisible());

        BucketsViewState none = reducers.onMediaEvent(new ImageEvents.FileChangeEvent(true, true, Collections.emptyList())).invoke(start);
        // No albums and no cards show the empty text. A maximum of Long.MIN_VALUE and a minimum of
        // Long.MAX_VALUE are bounds that no image has widened.
        assertTrue(reducers.onLoaded(new ImagesLoadState.LoadState(true, false, false, false, false, Collections.emptyList(), Collections.emptySet(), Long.MIN_VALUE, Long.MAX_VALUE)).invoke(none).isEmptyViewVisible());
    }

    @Test
    public void aFinderThatTheHostKeepsOffSearchesNothing() {
        // The host answers false to isEnabled and null to every other method.
        CameraView off = (CameraView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CameraView.class}, (proxy, method, args) -> method.getName().equals("isEnabled") ? false : null);
        NeuralSearchInteractor finder = finder(off);
        finder.submit(new ImagesLoadState.NeuralNetworkEvent.Request(true));
        assertFalse(last(finder).isLoaded());
        // Not a single media query was made.
        assertTrue(queries.isEmpty());
    }

    /** The search that follows the newer images (scanFirstPage) is a Single's mapped source. */
    @Test(timeout = 10000)
    public void aSinglesMappedSourceRunsToItsEnd() {
        // The inner Observable runs on the io scheduler, so blockingGet waits across threads. The
        // timeout fails the test if the result never arrives.
        List<Integer> items = Single.just(1).flatMapObservable(one -> Observable.just(one + 1).subscribeOn(Schedulers.io())).toList().blockingGet();
        assertEquals(Collections.singletonList(2), items);
    }

    @Test
    public void whileItsNetworkIsNotInitializedEachImageFails() throws Exception {
        // The repository is made without loading any network.
        ImagePredictRepository repository = new ImagePredictRepository(trampoline);
        File file = new File(card100.getUri().getPath());
        // Writes fixed bytes to card100's file so that the file exists and the failure comes from
        // the network alone.
        Files.write(file.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        List<Throwable> errors = new ArrayList<>();
        repository.loadCompletable(card100).subscribe(found -> { }, errors::add);
        // The error is a NullPointerException carrying this message.
        assertEquals(NullPointerException.class, errors.get(0).getClass());
        assertEquals("Neural network is not initialized", errors.get(0).getMessage());

        // An image whose file is gone fails before the network.
        repository.loadCompletable(photo200).subscribe(found -> { }, errors::add);
        // photo200's file was never written, so an IOException comes first.
        assertTrue(errors.get(1) instanceof IOException);
        assertTrue(errors.get(1).getMessage().endsWith("is not exists"));
    }
}
