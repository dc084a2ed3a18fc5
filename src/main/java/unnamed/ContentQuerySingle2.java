/*
 * Runs a ContentResolver query when subscribed and emits the rows as a single list. subscribe
 * blocks on the query, reads every row through a CursorRowMapper into a List and closes the
 * cursor. It then gives the emitter a Disposable that cancels the query's CancellationSignal, and
 * only after that emits. The six constructor fields are passed to query unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

public final class ContentQuerySingle2<T> implements SingleOnSubscribe<T> {

    public final ContentResolver resolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    @Override
    public final void subscribe(SingleEmitter2<T> emitter) throws IOException {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The query runs synchronously on the subscribing thread. An exception here, or while rows
        // are read, leaves subscribe before onSubscribe is called, so the emitter never receives a
        // disposable.
        Cursor cursor = resolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder,
                cancellationSignal
        );
        Object first = null;
        if (cursor != null) {
            // Reads all rows, then closes the cursor while keeping the original failure
            Throwable cause = null;
            List list;
            try {
                list = CursorExtensions.mapToList(cursor, new CursorRowMapper(CursorReaders.DEFAULT));
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(cursor, cause);
            }
            // A cursor with no rows still yields a non-null empty list, so only a null cursor
            // reaches the error branch.
            first = list;
        }
        // Disposing the emitter runs CancelAction on the same signal that was handed to the query
        // call.
        Disposable disposable = Disposables.fromAction(new CancelAction(cancellationSignal));
        Intrinsics.checkNotNullExpressionValue(disposable, "Disposables.fromAction {\u2026ellationSignal.cancel() }");
        emitter.onSubscribe(disposable);
        // If downstream disposed during onSubscribe, neither success nor error is emitted.
        if (!emitter.isDisposed()) {
            if (first != null) {
                // The list passes through an unchecked cast to T. A subscriber expecting another
                // type fails only when it uses the value.
                emitter.onSuccess((T) first);
            } else {
                emitter.onError(new NoSuchElementException("No one element found for uri='" + uri + "'"));
            }
        }
    }

    public ContentQuerySingle2(ContentResolver resolver, Uri uri,
                               String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        this.resolver = resolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }
}
