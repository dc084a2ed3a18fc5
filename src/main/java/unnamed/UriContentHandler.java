/*
 * Performs content-provider operations on a PromoDao by routing each URI through a matcher. Code 1
 * addresses a whole table, code 2 a single row by numeric id, and every other code is rejected
 * with UnknownUriException. The table name is always the first path segment. Queries register
 * their cursor on the request URI. Writes notify the content resolver when rows change. Inserts
 * and id-addressed updates behave as upserts: they update by _id first and insert if nothing
 * matched.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class UriContentHandler implements ContentProviderDelegate {
  public final UriMatcher2 matcher;

  /**
   * @param authority base authority.
   */
  public UriContentHandler(String authority) {
    // The switches below have no case for -1 or for any code other than 1 and 2, so those URIs
    // fall to the default branches and throw.
    matcher = new UriMatcher2(-1);
    // The table pattern gets code 1 and the table-plus-id pattern gets code 2. Every switch in
    // this class relies on that numbering.
    addUri(authority, "*", 1);
    addUri(authority, "*/#", 2);
  }

  public void addUri(String authority, String path, int code) {
    matcher.addRoute(authority, path, code);
  }

  public int getMatchCode(Uri uri) {
    return matcher.match(uri);
  }

  public String getTableName(Uri uri) {
    return uri.getPathSegments().get(0);
  }

  public int notifyIfChanged(Context c, Uri uri, int result) {
    // Only a positive count triggers notifyChange. The count is returned unchanged so callers can
    // pass it straight on.
    if (result > 0) {
      c.getContentResolver().notifyChange(uri, null);
    }
    return result;
  }

  public Uri getTableUri(Uri uri) {
    final String path = getTableName(uri);
    return new Uri.Builder()
        .scheme(uri.getScheme())
        .authority(uri.getAuthority())
        .path(path)
        .build();
  }

  @Override
  public String getType(Uri uri) {
    final String table = getTableName(uri);
    final int code = getMatchCode(uri);
    switch (code) {
      case 1:
        // With authority "auth" and table "promos", this gives
        // "vnd.android.cursor.dir/auth.promos".
        return "vnd.android.cursor.dir/" + uri.getAuthority() + "." + table;
      case 2:
        return "vnd.android.cursor.item/" + uri.getAuthority() + "." + table;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
  }

  @Override
  public Cursor query(Context context, PromoDao db, Uri uri,
                      String[] projection, String selection, String[] selectionArgs,
                      String sortOrder) {
    final String dbTable = getTableName(uri);
    final int code = getMatchCode(uri);
    final Cursor cursor;
    switch (code) {
      case 1:
        cursor = queryTable(db, dbTable, projection, selection, selectionArgs, sortOrder);
        // Registering the request URI lets later notifyChange calls on it tell observers the
        // cursor's data changed.
        watchCursor(context, uri, cursor);
        break;
      case 2:
        final long id = ContentUris.parseId(uri);
        cursor = queryById(db, dbTable, projection, id);
        watchCursor(context, uri, cursor);
        break;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
    return cursor;
  }

  public Cursor queryTable(PromoDao db, String dbTable, String[] projection,
                           String selection, String[] selectionArgs, String sortOrder) {
    return db.query(dbTable, projection, selection, selectionArgs, null, null, sortOrder);
  }

  public Cursor queryById(PromoDao db, String dbTable, String[] projection, long id) {
    return db.query(dbTable, projection, "_id=?", new String[]{Long.toString(id)},
            null, null, null);
  }

  @Override
  public Uri insert(Context context, PromoDao db, Uri uri,
                    ContentValues cv) {
    final String dbTable = getTableName(uri);
    final int code = getMatchCode(uri);
    final long rowId;
    switch (code) {
      case 1:
        // An _id of -1 is treated the same as no _id.
        final Long id = cv.getAsLong("_id");
        final boolean isTrue = (id != null && id != -1);
        // insertRow runs when no usable _id is present, or when the upsert by that id changed
        // nothing. Example: _id 5 on an existing row makes the update return 1, so rowId becomes
        // 5.
        if (!isTrue || !(updateOrInsertById(db, dbTable, id, cv) > 0)) {
          rowId = insertRow(db, dbTable, cv);
        } else {
          rowId = id;
        }
        // The request URI is notified unconditionally, and the new id is appended to it, e.g.
        // .../promos/12.
        return notifyAndAppendId(context, uri, rowId);
      case 2:
        final long updateId = ContentUris.parseId(uri);
        final int result = updateOrInsertById(db, dbTable, updateId, cv);
        // The table URI is notified rather than the item URI, and the request URI is returned
        // unchanged.
        notifyIfChanged(context, getTableUri(uri), result);
        return uri;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
  }

  public long insertRow(PromoDao db, String dbTable, ContentValues cv) {
    final long rowId = db.insert(dbTable, null, cv);
    // Any non-positive row id counts as failure and throws instead of returning.
    if (rowId > 0) {
      return rowId;
    } else {
      throw new UnknownUriException("Failed to insert row into table '" + dbTable + "'");
    }
  }

  @Override
  public int bulkInsert(Context context, PromoDao db, Uri uri,
                        ContentValues[] values) {
    final int code = getMatchCode(uri);
    final int rowsInserted;
    switch (code) {
      case 1:
        final String dbTable = getTableName(uri);
        rowsInserted = bulkInsertRows(db, dbTable, values);
        notifyIfChanged(context, uri, rowsInserted);
        break;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
    return rowsInserted;
  }

  public int bulkInsertRows(PromoDao db, String dbTable, ContentValues[] values) {
    // All rows are written in one transaction. endTransaction in finally runs even if insertRow
    // throws, in which case setTransactionSuccessful is skipped.
    db.beginTransaction();
    try {
      for (ContentValues cv : values) {
        final Long id = cv.getAsLong("_id");
        final boolean isTrue = (id != null && id != -1);
        if (!isTrue || !(updateOrInsertById(db, dbTable, id, cv) > 0)) {
          insertRow(db, dbTable, cv);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Returns the array length, not a count of rows actually written. An empty array returns 0, so
    // no notification is sent.
    return values.length;
  }

  @Override
  public int update(Context context, PromoDao db, Uri uri,
                    ContentValues cv, String selection, String[] selectionArgs) {
    final String dbTable = getTableName(uri);
    final int code = getMatchCode(uri);
    final int rowsAffected;
    switch (code) {
      case 1:
        rowsAffected = updateRows(db, dbTable, cv, selection, selectionArgs);
        notifyIfChanged(context, uri, rowsAffected);
        return rowsAffected;
      case 2:
        final long id = ContentUris.parseId(uri);
        rowsAffected = updateOrInsertById(db, dbTable, id, cv);
        // Because this path can insert a missing row, a count of 1 may mean a new row rather than
        // an updated one.
        notifyIfChanged(context, uri, rowsAffected);
        return rowsAffected;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
  }

  public int updateRows(PromoDao db, String dbTable, ContentValues cv,
                        String selection, String[] selectionArgs) {
    return db.update(dbTable, cv, selection, selectionArgs);
  }

  public int updateOrInsertById(PromoDao db, String dbTable, long id, ContentValues cv) {
    int result = db.update(dbTable, cv,
            "_id=?", new String[]{Long.toString(id)});
    // When the update matches no row, an insert is tried. Example: id 9 is absent and the insert
    // returns a positive id, so the result becomes 1. A failed insert leaves it at 0.
    if (result < 1) {
      final long rowId = db.insert(dbTable, null, cv);
      if (rowId > 0) {
        ++result;
      }
    }
    return result;
  }

  @Override
  public int delete(Context context, PromoDao db, Uri uri,
                    String selection, String[] selectionArgs) {
    final String dbTable = getTableName(uri);
    final int code = getMatchCode(uri);
    final int rowsAffected;
    switch (code) {
      case 1:
        rowsAffected = deleteRows(db, dbTable, selection, selectionArgs);
        notifyIfChanged(context, uri, rowsAffected);
        return rowsAffected;
      case 2:
        final long id = ContentUris.parseId(uri);
        rowsAffected = deleteById(db, dbTable, id);
        notifyIfChanged(context, uri, rowsAffected);
        return rowsAffected;
      default:
        throw new UnknownUriException("Unknown uri: " + uri);
    }
  }

  public int deleteRows(PromoDao db, String dbTable,
                        String selection, String[] selectionArgs) {
    return db.delete(dbTable, selection, selectionArgs);
  }

  public int deleteById(PromoDao db, String dbTable, long id) {
    return db.delete(dbTable, "_id=?", new String[]{Long.toString(id)});
  }

  public Cursor watchCursor(Context c, Uri uri, Cursor cursor) {
    // A null cursor is passed through without registration.
    if (cursor != null) {
      cursor.setNotificationUri(c.getContentResolver(), uri);
    }
    return cursor;
  }

  public Uri notifyAndAppendId(Context c, Uri uri, long id) {
    // This notifies without checking a count, because every caller has already produced a row id,
    // either from insertRow, which throws on failure, or from the supplied _id.
    c.getContentResolver().notifyChange(uri, null);
    return ContentUris.withAppendedId(uri, id);
  }
}
