/*
 * Base for fetchers that read a local Uri. loadData opens it through the app's ContentResolver
 * with the subclass's openDescriptor and keeps the result, and cleanup later hands that same
 * object to the subclass's close; the priority argument is not used.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches the data of a content:// or file:// Uri through the content resolver.
 */
public abstract class LocalUriLoader<T> implements DataFetcher<T> {
    public final Uri uri;
    public final Context context;
    public T data;

    public LocalUriLoader(Context context, Uri uri) {
        // The application context lets a loader outlive its screen without holding on to an
        // activity.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        data = openDescriptor(uri, context.getContentResolver());
        return data;
    }

    @Override
    public void cleanup() {
        // Null when loadData never ran or openDescriptor threw, and then there is nothing to
        // close.
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                android.util.Log.v("LocalUriFetcher", "failed to close data", e);
            }
        }
    }

    @Override
    public String getId() {
        return uri.toString();
    }

    @Override
    public void cancel() {
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(T data) throws IOException;
}
