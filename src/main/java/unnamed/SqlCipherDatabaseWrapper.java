/*
 * Implements PromoDao by passing every call unchanged to a SQLCipher SQLiteDatabase, which mirrors
 * Android's SQLite API; the wrapper keeps no state beyond that database. Transactions follow the
 * usual pattern: beginTransaction, then setTransactionSuccessful after the work, then
 * endTransaction, typically in a finally block. Ending a transaction without marking it successful
 * rolls the work back.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

public final class SqlCipherDatabaseWrapper implements PromoDao {

    public final SQLiteDatabase database;

    @Override
    public void execSql(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return this.database.insert(table, nullColumnHack, values);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        // The SQLCipher cursor is returned as an android.database.Cursor, and the caller must
        // close it.
        net.sqlcipher.Cursor cursor = this.database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        jBa.try_(cursor, "sqlDatabase.query(table,\u2026groupBy, having, orderBy)");
        return cursor;
    }

    @Override
    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed.
        return this.database.update(table, values, selection, selectionArgs);
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return this.database.delete(table, whereClause, whereArgs);
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public SqlCipherDatabaseWrapper(SQLiteDatabase sqlDatabase) {
        jBa.byte_(sqlDatabase, "sqlDatabase");
        this.database = sqlDatabase;
    }
}
