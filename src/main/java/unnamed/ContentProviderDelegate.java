/*
 * Lists the operations a routed handler must serve. The provider passes each one the context, the
 * database and the request arguments unchanged.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the URIs that a {@link ContentMatcher} routes to it, on the provider's open database.
 */
public interface ContentProviderDelegate {
    String getType(Uri uri);

    Cursor query(Context context, PromoDao db, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(Context context, PromoDao db, Uri uri, ContentValues cv);

    /**
     * Gives back the number of rows inserted, as the provider's bulkInsert returns it directly.
     */
    int bulkInsert(Context context, PromoDao db, Uri uri, ContentValues[] values);

    int update(Context context, PromoDao db, Uri uri, ContentValues cv, String selection, String[] selectionArgs);

    int delete(Context context, PromoDao db, Uri uri, String selection, String[] selectionArgs);
}
