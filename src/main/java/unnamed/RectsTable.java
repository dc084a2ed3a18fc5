/*
 * Provides the content URI and the schema for the rects table, whose key and value rows are
 * attached to data rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

public final class RectsTable implements ContentTable, SqlTable {
    public static Uri getRectsUri(Context context) {
        return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/rects");
    }

    public static void createRectsTable(SQLiteDatabase db) {
        // Deleting a data row removes its rects through ON DELETE CASCADE, which SQLite applies
        // only while foreign keys are enabled on the connection.
        db.execSQL("CREATE TABLE rects (_id INTEGER PRIMARY KEY AUTOINCREMENT,data_id INTEGER NOT NULL, key TEXT NOT NULL, value TEXT,FOREIGN KEY (data_id) REFERENCES data(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX rects_data_id_index ON rects(data_id)");
    }
}
