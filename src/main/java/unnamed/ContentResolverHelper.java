/*
 * Wraps a ContentResolver so that each data call (open stream, query, insert, batch apply, update,
 * delete) forwards its arguments unchanged and returns the resolver's result as is. Any
 * android.database.SQLException the resolver throws is rethrown as a DbException wrapping it, so
 * callers handle one checked type for database failures. Other exceptions pass through untouched.
 * No state is kept beyond the resolver reference.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.RemoteException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContentResolverHelper {

    /**
     * Resolver that every method calls. It is stored as given with no null check, so a null
     * resolver fails only at the first call.
     */
    public final ContentResolver resolver;

    public ContentResolverHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public InputStream openStream(Uri uri) throws FileNotFoundException, DbException {
        try {
            // A FileNotFoundException from the resolver is not caught here and reaches the caller
            // directly.
            return resolver.openInputStream(uri);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder)
            throws DbException {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Uri insert(Uri uri, ContentValues values) throws DbException {
        try {
            return resolver.insert(uri, values);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * RemoteException and OperationApplicationException from the batch propagate unwrapped; only
     * SQLException is converted.
     */
    public ContentProviderResult[] applyBatch(String authority, ArrayList<ContentProviderOperation> ops)
            throws DbException, RemoteException, OperationApplicationException {
        try {
            return resolver.applyBatch(authority, ops);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs)
            throws DbException {
        try {
            return resolver.update(uri, values, selection, selectionArgs);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public int delete(Uri uri, String selection, String[] selectionArgs)
            throws DbException {
        try {
            return resolver.delete(uri, selection, selectionArgs);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }
}
