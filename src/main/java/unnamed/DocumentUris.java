/*
 * Defines the contacts table: its content URI under the provider's authority, the schema for a new
 * database, and the step that adds place and geo columns to an older one.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

/**
 * The contacts table: one row a card.
 */
public final class DocumentUris implements ContentTableSpec {

    public static Uri getUri(Context context) {
        return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/contacts");
    }

    public static Uri getDocumentsUri(Context context) {
        return getUri(context);
    }

    public static void create(SQLiteDatabase db) {
        // group_id defaults to 1, so rows inserted without a group land in group 1; the flag
        // columns are NOT NULL with default 0.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "card_id TEXT,"
                + "group_id INTEGER DEFAULT 1,"
                + "display_name TEXT,"
                + "first_name TEXT,"
                + "last_name TEXT,"
                + "organization_company TEXT,"
                + "organization_title TEXT,"
                + "department TEXT,"
                + "time TEXT,"
                + "icon BLOB,"
                + "is_delete INTEGER NOT NULL DEFAULT 0,"
                + "is_edited INTEGER NOT NULL DEFAULT 0,"
                + "is_exported_to_sales_force INTEGER NOT NULL DEFAULT 0,"
                + "sales_force_data BLOB,"
                + "save_type INTEGER,"
                + "status TEXT,"
                + "first_name_phonetic TEXT,"
                + "middle_name_phonetic TEXT,"
                + "last_name_phonetic TEXT,"
                + "birthday TEXT,"
                + "place_name TEXT,"
                + "geo_group TEXT,"
                + "geo_latitude_number REAL,"
                + "geo_longitude_number REAL"
                + ")");
        // The index lets lookups by group_id avoid a full table scan.
        db.execSQL("CREATE INDEX contacts_group_id_index ON contacts(group_id)");
    }

    /**
     * Version 3 places each card: the columns that the geo groups are filled from.
     */
    public static void migrate(SQLiteDatabase db, Context context) {
        // Run only on a table that lacks these four columns: SQLite rejects ADD for a column that
        // already exists, so this does not apply to a table made by create.
        db.execSQL("ALTER TABLE contacts ADD place_name TEXT");
        db.execSQL("ALTER TABLE contacts ADD geo_group TEXT");
        db.execSQL("ALTER TABLE contacts ADD geo_latitude_number REAL");
        db.execSQL("ALTER TABLE contacts ADD geo_longitude_number REAL");
    }
}
