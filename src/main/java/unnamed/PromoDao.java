/*
 * Declares database operations whose parameters match SQLiteDatabase's methods of the same names:
 * raw SQL, insert, query, update, delete, and the three transaction calls.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An open database as the promo code storage and its content provider use it.
 */
public interface PromoDao {
    void execSql(String sql);

    long insert(String table, String nullColumnHack, ContentValues values);

    Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    int update(String table, ContentValues values, String selection, String[] selectionArgs);

    int delete(String table, String whereClause, String[] whereArgs);

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();
}
