/*
 * A stateless singleton over ContentResolver: queryItems reads the rows of one product into
 * PromocodeRecord objects, and insertItem writes one record with its product.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the activated promo codes of one product through PromoContentProvider.
 */
public final class PromocodeDatabase {
    public static final PromocodeDatabase INSTANCE = new PromocodeDatabase();

    /**
     * The order here fixes the cursor indexes 0 to 4 used in queryItems; product is filtered on
     * but never read back.
     */
    public static final String[] COLUMNS = {"_id", "name", "activated_at", "expired_at", "is_endless"};

    public final List<PromocodeRecord> queryItems(ContentResolver resolver, String product) {
        List<PromocodeRecord> items = new ArrayList<>();
        // product is bound as a selection argument, never spliced into the SQL text.
        Cursor cursor = resolver.query(PromoCodesContract.CONTENT_URI, COLUMNS, "product=?", new String[]{product}, null);
        // A null cursor yields an empty list, not an error.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                // is_endless is stored as an int; any nonzero value reads as true.
                items.add(new PromocodeRecord(cursor.getLong(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getInt(4) != 0));
            }
        } finally {
            // finally closes the cursor even if a read throws mid-loop.
            cursor.close();
        }
        return items;
    }

    /** A record without an id (-1) gets a new one from the table. */
    public final void insertItem(ContentResolver resolver, PromocodeRecord item, String product) {
        ContentValues values = new ContentValues();
        if (item.id >= 0) {
            values.put("_id", item.id);
        }
        values.put("name", item.getName());
        values.put("activated_at", item.getActivatedAt());
        values.put("expired_at", item.getExpiredAt());
        values.put("product", product);
        // Booleans go in as 1 or 0, the form queryItems reads back.
        values.put("is_endless", item.isEndless() ? 1 : 0);
        resolver.insert(PromoCodesContract.CONTENT_URI, values);
    }
}
