/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseHook: called around the key step
 * of each open by the stand-in SQLiteOpenHelper (which hands on to Android's own SQLite).
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
