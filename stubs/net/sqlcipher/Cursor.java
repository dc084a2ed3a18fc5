/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (the encrypted-SQLite library's native side can't
 * run on a plain JVM): a cursor over Android's own SQLite, handed out by the stand-in
 * net.sqlcipher.database.SQLiteDatabase.
 */
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {

    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
