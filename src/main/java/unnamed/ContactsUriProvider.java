/*
 * Defines the content URI for photo rows under the app's content-provider authority, and the SQL
 * that creates the photos table, its contact_id index and the value_black column.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

public final class ContactsUriProvider implements ContentTableSpec, TableSchema {
    public static Uri getPhotosUri(Context context) {
        return Uri.parse(
                "content://" +
                        BcrContentProvider.getAuthority(context) +
                        "/content/photos"
        );
    }

    public static Uri getContentUri(Context context) {
        return getPhotosUri(context);
    }

    public static void createTable(SQLiteDatabase db) {
        // ON DELETE CASCADE removes a contact's photos with it, but SQLite enforces this only when
        // foreign keys are enabled on the connection.
        db.execSQL("CREATE TABLE photos ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "contact_id INTEGER NOT NULL,"
                + "value BLOB,"
                + "value_black BLOB,"
                + "FOREIGN KEY (contact_id) REFERENCES contacts(_id) ON DELETE CASCADE"
                + ")"
        );
        db.execSQL("CREATE INDEX photos_contact_id_index"
                + " ON photos(contact_id)");
    }

    public static void addValueBlackColumn(SQLiteDatabase db, Context context) {
        // SQLite rejects this statement if value_black already exists, as it does in a table made
        // by createTable.
        db.execSQL("ALTER TABLE photos ADD value_black BLOB");
    }
}
