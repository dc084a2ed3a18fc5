/*
 * Queries external MediaStore images and groups them into buckets. queryBuckets wraps a cursor
 * query into a Single; the query uses a fixed projection and filter, with the sort taken from
 * SortOrder. groupBuckets folds the cursor rows through BucketGrouper and returns the grouped
 * values as a list. The SQL fragments below derive a folder name from the _data path for buckets
 * that have no display name.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ImageBucketQuery {

    public static final ImageBucketQuery INSTANCE = new ImageBucketQuery();

    public static final String[] IMAGE_MIME_TYPES = {
            "image/jpg", "image/jpeg", "image/png"
    };

    public static final String[] BUCKET_PROJECTION = {
            "bucket_id", "bucket_display_name", "date_added", "_data"
    };

    /**
     * Keeps only non-empty files with a stored path whose MIME type is one of IMAGE_MIME_TYPES;
     * the in list is built by joinToString with QuestionMarkMapper, and the same types are bound
     * as SELECTION_ARGS.
     */
    public static final String SELECTION = "_size > 0"
            + " and _data is not null"
            + " and _data != ''"
            + " and mime_type in " + FlowOfArray.joinToString(IMAGE_MIME_TYPES, null, "(", ")", 0, null, QuestionMarkMapper.INSTANCE, 25, null);

    public static final String[] SELECTION_ARGS = IMAGE_MIME_TYPES;

    public static final String PATH_SEPARATOR = File.separator;

    /**
     * Removing every separator from _data gives the set of characters to strip, so rtrim cuts from
     * the end back to the last separator; for /sdcard/DCIM/Cam/a.jpg it yields /sdcard/DCIM/Cam/.
     */
    public static final String DIRECTORY_EXPR = "rtrim(_data"
            + ", replace(_data, '" + PATH_SEPARATOR + "', ''))";

    /**
     * SQLite's substr with a start of 0 returns one character fewer than the given length, so the
     * 17-character /sdcard/DCIM/Cam/ becomes /sdcard/DCIM/Cam, without the trailing separator.
     */
    public static final String PARENT_PATH_EXPR = "substr(_data, 0, length(" + DIRECTORY_EXPR + "))";

    // Name of the directory that contains the image, used when the bucket has no display name.
    public static final String PARENT_DIR_EXPR = "replace(" + PARENT_PATH_EXPR + ", rtrim(" + PARENT_PATH_EXPR
            + ", replace(" + PARENT_PATH_EXPR + ", '" + PATH_SEPARATOR + "', '')), '')";

    public static final String SORT_BY_BUCKET_NAME = "ifnull(bucket_display_name"
            + ", " + PARENT_DIR_EXPR + ") collate localized asc";

    public static final List groupBucketsOf(ImageBucketQuery query, Cursor cursor) {
        return query.groupBuckets(cursor);
    }

    public final Single<List<Bucket>> queryBuckets(ContentResolver contentResolver, SortOrder sortOrder) {
        Intrinsics.byte_(contentResolver, "contentResolver");
        Intrinsics.byte_(sortOrder, "sortOrder");
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.try_(contentUri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        String[] projection = BUCKET_PROJECTION;
        String selection = SELECTION;
        String[] selectionArgs = SELECTION_ARGS;
        String sortOrderString;
        switch (sortOrder) {
            case BY_DATE:
                sortOrderString = "date_added desc";
                break;
            case BY_NAME:
                sortOrderString = SORT_BY_BUCKET_NAME;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Single<List<Bucket>> observable = Single.create(new CursorSingleSource<>(contentResolver,
                contentUri, projection, selection, selectionArgs, sortOrderString));
        Intrinsics.try_(observable,
                "Single.create { emitter \u2026uri'\"))\n        }\n    }\n}");
        return observable;
    }

    public final List<Bucket> groupBuckets(Cursor cursor) {
        // A LinkedHashMap keeps the buckets in the order in which they first appear, which follows
        // the query's sort order.
        Collection collection = CursorKt.fold(cursor,
                new LinkedHashMap<>(), BucketGrouper.INSTANCE).values();
        Intrinsics.try_(collection, "groupedBuckets.values");
        return StreamUtils.toList(collection);
    }
}
