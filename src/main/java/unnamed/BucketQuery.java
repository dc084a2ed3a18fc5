/*
 * Builds a grouped MediaStore image query that yields one row per bucket with its image count, and
 * turns each row into a Bucket. queryBuckets picks an SQL sort for the SortOrder and wraps the
 * query in a Single through BucketsOnSubscribe. toBucket, also reachable through the static
 * bucketFromCursor, reads one cursor row. The projection, selection and selection arguments are
 * shared constants, and the arguments reuse IMAGE_MIME_TYPES, so the number of placeholders always
 * matches the number of values.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Queries image buckets and converts [Cursor] rows to [Bucket]
 */
public final class BucketQuery {
    public static final BucketQuery INSTANCE = new BucketQuery();
    public static final String[] IMAGE_MIME_TYPES = {"image/jpg", "image/jpeg", "image/png"};
    /**
     * count(1) is aliased as _count, which toBucket reads; date_added and _data are not
     * aggregated, so each takes a value from some row of the group.
     */
    public static final String[] BUCKET_PROJECTION = {"bucket_id", "bucket_display_name", "count(1) as _count", "date_added", "_data"};
    // The unbalanced parentheses let the selection append a "group by" clause
    public static final String BUCKET_SELECTION = "_size > 0) and _data is not null and _data != '' and mime_type in "
            + "(" + TextUtils.join(",", Collections.nCopies(IMAGE_MIME_TYPES.length, "?")) + ")" + " group by bucket_id,(bucket_display_name";
    /**
     * This is the same array as IMAGE_MIME_TYPES, so the three "?" placeholders built from its
     * length get exactly three values.
     */
    public static final String[] MIME_TYPE_ARGS = IMAGE_MIME_TYPES;

    public static final Bucket bucketFromCursor(BucketQuery query, Cursor cursor) {
        return query.toBucket(cursor);
    }

    /**
     * The name falls back from the display name, to the path segment at index 1 (through
     * IterableUtil.getOrNull and nullIfEmpty), to "". For example, with no display name and _data
     * "/storage/DCIM/x.jpg", the segments are storage, DCIM, x.jpg, so the name is DCIM.
     */
    public final Bucket toBucket(Cursor cursor) {
        String bucketName;
        int index = cursor.getColumnIndexOrThrow("bucket_display_name");
        if (cursor.isNull(index)) {
            bucketName = null;
        }
        else {
            bucketName = cursor.getString(index);
        }

        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        // The raw file path becomes a file URI with an empty authority. encodedPath treats the
        // path as already encoded, and this URI is also stored in the Bucket.
        Uri uri = new Uri.Builder().scheme("file").authority("").encodedPath(filePath).build();
        Intrinsics.checkExpressionValueIsNotNull(uri, "data");
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkExpressionValueIsNotNull(pathSegments, "data.pathSegments");
        String str3 = IterableUtil.nullIfEmpty(IterableUtil.getOrNull(pathSegments, 1));
        CharSequence charSequence = bucketName;
        // An empty display name counts as missing, so it also triggers the path fallback.
        if (charSequence == null || charSequence.length() == 0) {
            charSequence = null;
        }
        if (charSequence != null) {
            bucketName = (String) charSequence;
        }
        else {
            charSequence = str3;
            if (!(charSequence == null || charSequence.length() == 0)) {
                bucketName = str3;
            }
            else {
                bucketName = "";
            }
        }

        String str4 = bucketName;

        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
        long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
        int imageCount = cursor.getInt(cursor.getColumnIndexOrThrow("_count"));
        // date_added is in seconds and the Bucket gets milliseconds, so 1,000 becomes 1,000,000.
        long timestamp = TimeUnit.SECONDS.toMillis(dateAdded);
        return new Bucket(bucketId, str4, imageCount, timestamp, uri);
    }

    public final Single<List<Bucket>> queryBuckets(ContentResolver contentResolver, SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(contentResolver, "contentResolver");
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkExpressionValueIsNotNull(externalContentUri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        String[] projection = BUCKET_PROJECTION;
        String selection = BUCKET_SELECTION;
        String[] selectionArgs = MIME_TYPE_ARGS;
        String sortOrderString;
        // BY_DATE sorts buckets by their newest image through max(date_added). Any other SortOrder
        // value throws NoWhenBranchMatchedException.
        switch (sortOrder) {
            case BY_NAME:
                sortOrderString = "bucket_display_name collate localized asc";
                break;
            case BY_DATE:
                sortOrderString = "max(date_added) desc";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Single.create defers the query, so the ContentResolver is not touched until the Single
        // is subscribed.
        Single<List<Bucket>> bucketObservable = Single.create(new BucketsOnSubscribe<>(contentResolver, externalContentUri, projection, selection, selectionArgs, sortOrderString));

        Intrinsics.checkExpressionValueIsNotNull(bucketObservable, "Single.create { emitter …uri'\"))\n        }\n    }\n}");
        return bucketObservable;
    }
}
