/*
 * Schema and content address for the geo_groups table: contentUri builds the provider URI from the
 * app's authority, and create issues the CREATE TABLE statement followed by an index on name.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

public final class GeoGroupsTable implements ContentTableSpec, SchemaTable {
    public static Uri contentUri(Context context) {
        return Uri.parse("content://" + BcrContentProvider.getAuthority(context) + "/content/geo_groups");
    }

    public static void create(SQLiteDatabase db) {
        // name is UNIQUE, so inserting a second row with the same name fails; the coordinates are
        // declared with six decimal places.
        db.execSQL("CREATE TABLE geo_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT UNIQUE, " +
                "country_code TEXT, " +
                "state_code TEXT, " +
                "city TEXT, " +
                "geo_latitude DECIMAL(9,6), " +
                "geo_longitude DECIMAL(9,6) " +
                ")");
        db.execSQL("CREATE INDEX geo_groups_name_index ON geo_groups(name)");
    }
}
