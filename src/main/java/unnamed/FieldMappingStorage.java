/*
 * Persists two JSON strings, the CRM field list and the field mapping, under fixed keys in one
 * private preferences file. save writes both in a single edit, and each getter returns an empty
 * string until the first save.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the CRM fields of the mapping and the mapping itself (both JSON strings) in a private
 * preferences file.
 */
public final class FieldMappingStorage {
    /**
     * Opened once in the constructor; every read and write goes through this one file.
     */
    public final SharedPreferences preferences;

    public FieldMappingStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("salesforce_field_mapping", Context.MODE_PRIVATE);
    }

    public final String getFieldInfos() {
        return this.preferences.getString("FIELD_INFOS", "");
    }

    public final String getMapping() {
        return this.preferences.getString("MAPPING", "");
    }

    public final void save(String fieldInfos, String mapping) {
        // commit(), so that a read right after the Completable ends sees the new values.
        this.preferences.edit().putString("FIELD_INFOS", fieldInfos).putString("MAPPING", mapping).commit();
    }
}
