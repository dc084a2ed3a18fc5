/*
 * Drives the album image grid's presenter with stubbed gallery dependencies and records every view
 * state it pushes. openAlbum resets both scopes and installs stubs into GALLERY: trampoline
 * schedulers, a fixed by-name sort order, two albums, a one-image page that logs the bucket id it
 * was asked for, and a check interactor that answers through a shared relay. It then opens the
 * album scope for album 7, takes the presenter from it and attaches a recording view. The tests
 * feed in permission states and user actions, then read the newest recorded state or the logged
 * bucket ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picking from an album: the image grid's presenter, built by the gallery's factory in the
 * scope that BucketImagesFragment opens, shows the album's images and its spinner, and a checked
 * image becomes the choice; without the storage permission the grid stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumPickTest {
    /**
     * Two albums with distinct ids. The spinner assertion expects them in this order, after the
     * all-albums entry.
     */
    final Bucket camera = new Bucket(7L, "Camera", 1, 1500L, Uri.parse("file:///storage/DCIM/Camera/a.jpg"));
    final Bucket cards = new Bucket(9L, "Cards", 1, 20L, Uri.parse("file:///storage/Cards/b.png"));
    /**
     * The only image that every page returns, whichever bucket is asked for.
     */
    final BucketImage image = new BucketImage(1L, Uri.parse("content://media/external/images/media/1"), Uri.parse("file:///storage/DCIM/Camera/a.jpg"), "a", 1500L);
    /**
     * Shared by the stub's submitImage and observeResults, so a submitted image comes back to the
     * presenter as a Success on this same relay.
     */
    final PublishRelay<CheckImageInteractor.CheckResult> results = PublishRelay.create();
    /**
     * Bucket ids in the order the stub repository was asked to page them. The tests use it to tell
     * which album loads ran, and whether any ran at all.
     */
    final List<Long> pagedBuckets = new ArrayList<>();
    /**
     * Every state the view received, oldest first; last() reads the newest.
     */
    final List<BucketImagesViewState> states = new ArrayList<>();
    /** Moxy holds its views weakly: the test keeps its view, or a GC would drop the states. */
    ScenarioView view;

    BucketImagesPresenter openAlbum() {
        // Scopes outlive a test in the sandbox: start from new ones.
        ScopeManager.closeScope("bucket_images_scope");
        ScopeManager.closeScope("GALLERY");
        InjectorRegistry.setFactory(new FactoryTable());
        ObserverRegistry gallery = new ObserverRegistry();
        // Trampoline on all three schedulers runs each subscription on the calling thread, so the
        // states are already recorded when the test's next line runs.
        gallery.createObserver(SchedulerProvider.class).toInstance(new SchedulerProvider() {
            public Scheduler2 io() { return Schedulers.trampoline(); }
            public Scheduler2 computation() { return Schedulers.trampoline(); }
            public Scheduler2 mainThread() { return Schedulers.trampoline(); }
        });
        // The order is fixed to BY_NAME and setSortOrder does nothing, which is why the state's
        // sort order is asserted as BY_NAME.
        gallery.createObserver(SortOrderStore.class).toInstance(new SortOrderStore() {
            public Observable<SortOrder> observeSortOrder() { return Observable.just(SortOrder.BY_NAME); }
            public void setSortOrder(SortOrder sortOrder) { }
        });
        // One file-change event that carries both albums. It is the source of the spinner's album
        // entries.
        gallery.createObserver(ImageEvents.class).toInstance(sortOrder -> Observable.just(new ImageEvents.FileChangeEvent(true, true, Arrays.asList(camera, cards))));
        // Logs each requested bucket id before answering with the same one-image page.
        gallery.createObserver(ImageListRepository.class).toInstance((bucketId, sortOrder) -> {
            pagedBuckets.add(bucketId);
            return Observable.just(new ImageListRepository.Event(true, true, Arrays.asList(image)));
        });
        gallery.createObserver(CheckImageInteractor.class).toInstance(new CheckImageInteractor() {
            // Every submitted image is accepted at once; no file is read.
            public void submitImage(BucketImage bucketImage) { results.accept(new CheckImageInteractor.CheckResult.Success(bucketImage)); }
            public Observable<CheckResult> observeResults() { return results; }
        });
        // No cache file and no load state is ever emitted, so these streams add nothing to the
        // states.
        gallery.createObserver(CacheFileProvider.class).toInstance(new CacheFileProvider() {
            public Observable<File> getPrimaryFile() { return Observable.empty(); }
            public Observable<File> getFallbackFile() { return Observable.empty(); }
        });
        gallery.createObserver(ImagesLoadState.class).toInstance(new ImagesLoadState() {
            public Observable<LoadState> observeState() { return Observable.empty(); }
            public void submit(NeuralNetworkEvent event) { }
        });
        // Every navigation call goes to a handler that does nothing and returns null.
        gallery.createObserver(Navigator.class).toInstance((Navigator) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Navigator.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("GALLERY").installModules(gallery);
        // The album scope opens under GALLERY, so the presenter taken from it can use the stubs
        // installed above.
        Scope albumScope = ScopeManager.openScopes("GALLERY", "bucket_images_scope");
        // Album 7 is the one opened, which is why the first page requested is for bucket 7.
        albumScope.installModules(new ChooserModule(new BucketParams.UserAlbum(7L), false));
        BucketImagesPresenter presenter = albumScope.getInstance(BucketImagesPresenter.class);
        // Kept in the field, as the field's comment explains; a local variable would let the view
        // be collected.
        view = new ScenarioView() {
            public void showState(BucketImagesViewState state) { states.add(state); }
            public void showError(BucketImage bucketImage, Throwable throwable) { }
        };
        // Attaching alone requests no page: the denied test finds no bucket id logged.
        presenter.attachView(view);
        return presenter;
    }

    /**
     * Throws if no state has been shown yet. Both tests call it only after setting a permission
     * state.
     */
    BucketImagesViewState last() {
        return states.get(states.size() - 1);
    }

    @Test
    public void albumImagesAreShownAndACheckedImageIsChosen() {
        BucketImagesPresenter presenter = openAlbum();
        // Granting the permission starts the first page load for the opened album.
        presenter.setPermissionState(PermissionState.GRANTED);

        assertEquals(Arrays.asList(7L), pagedBuckets);
        assertEquals(Long.valueOf(7L), last().getSelectedBucketId());
        assertEquals(SortOrder.BY_NAME, last().getSortOrder());
        // The spinner puts the all-albums entry first, then the albums in the order the file event
        // gave them.
        assertEquals(Arrays.asList(BucketImagesViewState.SpinnerItem.AllBuckets.INSTANCE, new BucketImagesViewState.SpinnerItem.BucketItem(camera), new BucketImagesViewState.SpinnerItem.BucketItem(cards)), last().getSpinnerItems());
        assertEquals(Arrays.asList(new BucketImagesViewState.ViewItem.ImageItem(image)), last().getItems());

        // The check goes through the stub interactor and the relay; the Success is what adds the
        // image to the choice.
        presenter.checkImage(image);
        assertTrue(last().getChoice().contains(image));

        // Switching albums pages bucket 9 and clears the choice, so a pick does not carry over to
        // another album.
        presenter.selectBucket(9L);
        assertEquals(Arrays.asList(7L, 9L), pagedBuckets);
        assertEquals(0, last().getChoice().size());
    }

    @Test
    public void deniedStoragePermissionShowsNoImages() {
        BucketImagesPresenter presenter = openAlbum();
        // When permission is denied, the state records it, the grid stays empty and no page is
        // requested.
        presenter.setPermissionState(PermissionState.DENIED);

        assertEquals(PermissionState.DENIED, last().getRuntimePermissions());
        assertTrue(last().getItems().isEmpty());
        assertTrue(pagedBuckets.isEmpty());
    }
}
