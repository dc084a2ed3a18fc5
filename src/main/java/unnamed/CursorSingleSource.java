/*
 * Runs a content resolver query when subscribed and emits the single value read from the resulting
 * cursor, or an error when nothing was read. The query and the read run synchronously inside
 * subscribe, and the cursor is closed before anything is emitted. A disposable that cancels the
 * query's signal is handed to the emitter before the result is delivered.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.util.NoSuchElementException;

public final class CursorSingleSource<T> implements SingleCreator<T> {
    public final ContentResolver resolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    @Override
    public final void subscribe(SingleEmitter2<T> it) {
        NullChecks.checkNotNullParameter(it, "emitter");
        T t = null;
        CancellationSignal cancellationSignal = new CancellationSignal();
        ContentResolver contentResolver = this.resolver;
        Uri uri = this.uri;
        String[] strArr = this.projection;
        String str = this.selection;
        String[] strArr2 = this.selectionArgs;
        String str2 = this.sortOrder;
        Cursor cursor = contentResolver.query(uri, strArr, str, strArr2, str2, cancellationSignal);
        // A null cursor leaves t null, which ends in the NoSuchElementException below.
        if (cursor != null) {
            Throwable th = null;
            try {
                // Any failure while reading is recorded in th before being rethrown, so the closer
                // in finally knows whether reading failed.
                t = (T) CursorReader.readRows(CursorReader.INSTANCE, cursor);
            } catch (Throwable th2) {
                th = th2;
                throw th2;
            } finally {
                Closer.closeAndSuppress(cursor, th);
            }
        }
        // Cancels the running query once the subscriber disposes
        DisposableResource fromAction = DisposableFactory.fromAction(new CancelRunnable(cancellationSignal));
        NullChecks.checkNotNullExpressionValue(fromAction, "Disposables.fromAction {\u2026ellationSignal.cancel() }");
        it.onSubscribe(fromAction);
        // Nothing is emitted once the subscriber has disposed.
        if (!it.isDisposed()) {
            if (t != null) {
                it.onSuccess(t);
            } else {
                // A null result, including the null-cursor case, is reported as an error rather
                // than emitted.
                it.onError(new NoSuchElementException("No one element found for uri='" + this.uri + '\''));
            }
        }
    }

    public CursorSingleSource(ContentResolver contentResolver, Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.projection = strArr;
        this.selection = str;
        this.selectionArgs = strArr2;
        this.sortOrder = str2;
    }
}
