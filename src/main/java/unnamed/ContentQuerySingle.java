/*
 * Runs a ContentResolver query as a single-value source. Each subscribe queries the uri with the
 * stored projection, selection, arguments and sort order, reads all rows through RowMapperAdapter
 * with RowReaders.DEFAULT, and emits the resulting list. A null cursor becomes a
 * NoSuchElementException naming the uri. The query runs synchronously inside subscribe, before the
 * disposable is attached.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

public final class ContentQuerySingle<T> implements SingleOnSubscribe<T> {

    public final ContentResolver resolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;


    @Override
    public final void subscribe(SingleEmitter2<T> emitter) throws IOException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The query gets this signal, and the disposable below wraps the same one, so disposing
        // the subscription reaches the running query's signal.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Cursor cursor = this.resolver.query(this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder, cancellationSignal);
        Object result = null;
        if (cursor != null) {
            List list;
            // On failure, the cursor and the exception go to closeFinally and the exception is
            // rethrown; on success, closeFinally gets the cursor and null.
            try {
                list = Cursors.readAll(cursor, new RowMapperAdapter(RowReaders.DEFAULT));
            } catch (Throwable e) {
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            Closeables.closeFinally(cursor, null);
            result = list;
        }
        Disposable disposable = Disposables.fromAction(new CancelSignalAction(cancellationSignal));
        Intrinsics.checkNotNullExpressionValue(disposable, "Disposables.fromAction {\u2026ellationSignal.cancel() }");
        emitter.setDisposable(disposable);
        // Once the subscriber has disposed, neither a result nor an error is delivered.
        if (!emitter.isDisposed()) {
            if (result != null) {
                emitter.onSuccess((T) result);
            } else {
                emitter.onError(new NoSuchElementException("No one element found for uri='" + this.uri + "'"));
            }
        }
    }

    public ContentQuerySingle(ContentResolver contentResolver, Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.projection = strArr;
        this.selection = str;
        this.selectionArgs = strArr2;
        this.sortOrder = str2;
    }
}
