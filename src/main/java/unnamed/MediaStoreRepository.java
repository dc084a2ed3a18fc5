/*
 * Reads rows from MediaStore's external images table and turns them into BucketImage lists, each
 * query wrapped in a Single so that it runs on subscribe. loadItems and loadFiles build the
 * selection, its arguments and the sort order. Both then go through a resolver query and toImages,
 * which reads the IMAGE_PROJECTION columns and closes the cursor. observeChanges and observeFiles
 * give Observables for changes to the table and to the camera folder. The album list comes from
 * BucketQuery.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The device's images as MediaStore holds them: the albums (through BucketQuery), one album's
 * images a page at a time, the images added in a time range, and a signal on every change.
 */
public final class MediaStoreRepository implements MediaRepository {
    /**
     * These are the columns toImages reads. It finds each one by name, so their order here does
     * not matter, but a missing column makes getColumnIndexOrThrow throw.
     */
    public static final String[] IMAGE_PROJECTION = {"_id", "_data", "title", "date_added"};
    public final ContentResolver contentResolver;

    public MediaStoreRepository(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Emits once at once, so that a consumer loads right away, and again on each change of the
     * images table.
     */
    @Override
    public Observable<?> observeChanges() {
        return Observable.create(new EmitterSource<Unit>() {
            @Override
            public void subscribe(final DisposableEmitter<Unit> emitter) {
                // The Handler on the main Looper makes onChange run on the main thread, whatever
                // thread subscribes.
                final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        emitter.onNext(Unit.INSTANCE);
                    }
                };
                // true also reports changes to rows under the table's URI, not only to the table
                // URI itself.
                contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
                // Disposing the Observable unregisters the ContentObserver, so the resolver stops
                // holding it.
                emitter.setDisposable(Disposables.fromAction(() -> contentResolver.unregisterContentObserver(observer)));
                // Sent after registering, so the first load already happens while changes are
                // watched and no change between the two is missed.
                emitter.onNext(Unit.INSTANCE);
            }
        });
    }

    /**
     * Watches the camera folder for new and removed images that the filter accepts.
     */
    @Override
    public Observable<FileEvent> observeFiles(FileFilter fileFilter, int limit) {
        // Only the Camera folder inside the public DCIM directory is watched.
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        return Observable.create(new FileChangeObservable<FileEvent>(cameraDir, fileFilter, limit));
    }

    @Override
    public Single<List<BucketImage>> loadItems(final long bucketId, final SortOrder sortOrder, final int offset, final int limit) {
        return Single.fromCallable(() -> {
            // The bucket id goes in as a bound argument, not inside the selection text.
            String selection = "bucket_id = ?";
            String[] selectionArgs = {String.valueOf(bucketId)};
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Example: BY_NAME with limit 20 and offset 40 gives the sort text "title collate
                // localized asc limit 20 offset 40".
                return queryImages(selection, selectionArgs, orderBy(sortOrder) + " limit " + limit + " offset " + offset);
            }
            // Newer MediaStore versions refuse a limit in the sort order; it goes as query arguments.
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, orderBy(sortOrder));
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            // The Bundle query overload carries the selection, sort, limit and offset together,
            // and the SDK check above makes sure it only runs on API 26 or later.
            return toImages(contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, queryArgs, null));
        });
    }

    @Override
    public Single<List<BucketImage>> loadFiles(final FileSelector selector, final boolean ascending) {
        return Single.fromCallable(() -> {
            // The selector's two times bound the range whichever comes first: the later one is
            // included, the earlier one is not.
            long after = selector.to == Long.MIN_VALUE ? Long.MIN_VALUE : Math.min(selector.from, selector.to);
            long until = selector.to == Long.MIN_VALUE ? selector.from : Math.max(selector.from, selector.to);
            // Example: from 5000 and to 2000 give after 2000 and until 5000. A to of
            // Long.MIN_VALUE drops the lower bound and uses from alone as the upper one.
            List<String> args = new ArrayList<>();
            String selection = "_data is not null";
            if (after != Long.MIN_VALUE) {
                selection += " and date_added > ?";
                // date_added holds seconds while the selector holds milliseconds; toSeconds
                // truncates, so 2999 ms becomes 2.
                args.add(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(after)));
            }
            // An upper end of Long.MAX_VALUE means no upper bound, so the clause is left out.
            if (until != Long.MIN_VALUE && until != Long.MAX_VALUE) {
                selection += " and date_added <= ?";
                args.add(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(until)));
            }
            // With neither bound, the query returns every image that has a path.
            return queryImages(selection, args.toArray(new String[0]), ascending ? "date_added asc" : "date_added desc");
        });
    }

    @Override
    public Single<List<Bucket>> loadFolders(SortOrder sortOrder) {
        return BucketQuery.INSTANCE.queryBuckets(contentResolver, sortOrder);
    }

    public static String orderBy(SortOrder sortOrder) {
        // Any order other than BY_NAME sorts newest first; the localized collation orders titles
        // by the device locale.
        return sortOrder == SortOrder.BY_NAME ? "title collate localized asc" : "date_added desc";
    }

    public final List<BucketImage> queryImages(String selection, String[] selectionArgs, String sortOrder) {
        return toImages(contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, selection, selectionArgs, sortOrder));
    }

    public static List<BucketImage> toImages(Cursor cursor) {
        List<BucketImage> images = new ArrayList<>();
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                // date_added is stored in seconds, but BucketImage gets milliseconds, so 1600
                // becomes 1600000.
                long dateAdded = TimeUnit.SECONDS.toMillis(cursor.getLong(cursor.getColumnIndexOrThrow("date_added")));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                // Each image gets both a file Uri from its path and a content Uri built from its
                // id; a missing title becomes an empty string.
                images.add(new BucketImage(id, Uri.fromFile(new File(path)), contentUri, title != null ? title : "", dateAdded));
            }
        } finally {
            // Closed even when reading a row throws, so the cursor is never left open.
            cursor.close();
        }
        return images;
    }
}
