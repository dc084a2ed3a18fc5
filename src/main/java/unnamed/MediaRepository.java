/*
 * Declares the reactive reads of gallery media: a stream of change signals, filtered file events,
 * paged images of one bucket, selected files and sorted folders.
 */
package unnamed;

import java.io.FileFilter;
import java.util.List;

public interface MediaRepository {
    Observable<?> observeChanges();

    Observable<FileEvent> observeFiles(FileFilter fileFilter, int limit);

    Single<List<BucketImage>> loadItems(long bucketId, SortOrder sortOrder, int offset, int limit);

    Single<List<BucketImage>> loadFiles(FileSelector selector, boolean ascending);

    Single<List<Bucket>> loadFolders(SortOrder sortOrder);
}
