/*
 * Queries the ContentResolver with the stored arguments each time the Single is subscribed. It
 * maps every row through BucketQuery.bucketFromCursor and emits the full list once. A null cursor
 * is reported as an error instead of a result.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Runs the bucket query on subscribe and emits every row as a Bucket; a null cursor is an error.
 */
public final class BucketsOnSubscribe<T> implements SingleOnSubscribe<List<Bucket>> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public BucketsOnSubscribe(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public void subscribe(SingleEmitter2<List<Bucket>> emitter) {
        // The query runs on the subscribing thread, once per subscription, so a second subscriber
        // triggers a fresh query.
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            emitter.onError(new NoSuchElementException("No one element found for uri='" + uri + '\''));
            return;
        }
        List<Bucket> buckets = new ArrayList<>();
        try {
            // moveToNext starts before the first row, so all rows are visited. Zero rows yields an
            // empty list, not an error.
            while (cursor.moveToNext()) {
                buckets.add(BucketQuery.bucketFromCursor(BucketQuery.INSTANCE, cursor));
            }
        } finally {
            // The cursor is closed even when a row mapping throws. In that case onSuccess is never
            // reached and the exception leaves subscribe.
            cursor.close();
        }
        emitter.onSuccess(buckets);
    }
}
