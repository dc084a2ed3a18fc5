/*
 * Pages images of one media bucket out of a repository. observePage starts a fresh load each time
 * the repository reports a change. loadPage fetches one page of pageSize items from an offset,
 * maps it to an Event, and reports start and failure through its callbacks. On any error it emits
 * a fallback Event instead of failing.
 */
package unnamed;

import java.util.Collections;

import javax.inject.Inject;

public final class ImagePager implements ImageListRepository {
    public final MediaRepository repository;
    public final int pageSize;
    public static final Companion companion;

    @Override
    public Observable<Event> observePage(long bucketId, SortOrder sortOrder) {
        // switchMap drops the previous load when a new change arrives, so only results for the
        // latest change reach subscribers.
        Observable result = repository.observeChanges().switchMap(new TimedLoadMapper<>(this, bucketId, sortOrder));
        return result;
    }

    public final Observable<Event> loadPage(long bucketId, SortOrder sortOrder, int offset) {
        Observable<Event> result = repository
                .loadItems(bucketId, sortOrder, offset, pageSize)
                .toObservable()
                .map(new ImageListMapper<>(this, offset))
                .doOnSubscribe(new PageLoadStart<>(this, offset))
                .doOnError(new PageLoadError<>(this, bucketId, sortOrder, offset));
        Function1 trace = ThrowableFactory.createTrace$default(false, 1, null);
        // the trace callback is only wrapped when one was created
        Object map;
        map = trace != null ? new ResultConsumer(trace) : trace;
        // onErrorReturnItem turns any error into a final Event with two true flags and an empty
        // list, so subscribers never get onError from this stream.
        return result.doOnError((Consumer) map).onErrorReturnItem(new Event(true, true, Collections.emptyList()));
    }

    public final Observable<Event> loadPage(long bucketId, SortOrder sortOrder) {
        // Starts from offset 0, the first page.
        return loadPage(bucketId, sortOrder, 0);
    }

    static {
        companion = new Companion(null);
    }

    public ImagePager(MediaRepository repository, int pageSize) {
        this.repository = repository;
        this.pageSize = pageSize;
    }

    @Inject
    public ImagePager(MediaRepository repository) {
        // The injected constructor uses a page size of 100, so loadPage with offset 200 asks for
        // items 200 to 299.
        this(repository, 100);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
