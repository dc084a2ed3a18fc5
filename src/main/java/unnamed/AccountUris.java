package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

/**
 * The data table: the fields of a card, one row a value, laid out as the phone's contact data
 * (mimetype, data1 to data15).
 */
public final class AccountUris implements ContentTableSpec {

    public static Uri getUri(Context context) {
        return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/data");
    }

    public static Uri getAccountUri(Context context) {
        return getUri(context);
    }

    public static Uri getContentUri(Context context) {
        return getUri(context);
    }

    public static void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "raw_contact_id INTEGER NOT NULL,"
                + "mimetype TEXT NOT NULL,"
                + "is_primary INTEGER NOT NULL DEFAULT 0,");
        // Adds data1 to data15 as TEXT columns. Each ends with a comma, which the FOREIGN KEY
        // clause then follows.
        for (int i = 1; i <= 15; i++) {
            sql.append("data").append(i).append(" TEXT,");
        }
        // Deleting a contacts row removes its data rows, once SQLite foreign-key enforcement is on
        // for the connection.
        sql.append("FOREIGN KEY (raw_contact_id) REFERENCES contacts(_id) ON DELETE CASCADE)");
        db.execSQL(sql.toString());
        // Indexes raw_contact_id, the column by which a card's rows are found or cascaded.
        db.execSQL("CREATE INDEX data_raw_contact_id_index ON data(raw_contact_id)");
    }
}
