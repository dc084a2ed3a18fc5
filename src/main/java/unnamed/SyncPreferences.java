/*
 * Persists sync bookkeeping in a lazily created SharedPreferences: data, image and last-sync
 * timestamps, a backup flag, an app-version marker, and the set of synced card ids. Timestamps use
 * -1 to mean never set. Setting the image timestamp to -1 also empties the card id set, so the two
 * reset together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SyncPreferences implements SyncCallback {
    private static final String CARDS_ID = "com.mitavik.mobile.bcr.sync.LIST_CARDS_ID";
    private static final String DATA_TIMESTAMP = "com.mitavik.mobile.bcr.sync.DATA_TIMESTAMP";
    public static final Companion companion = new Companion(null);
    private static final String IMAGE_TIMESTAMP = "com.mitavik.mobile.bcr.sync.IMAGE_TIMESTAMP";
    private static final String KEY_APP_VERSION_FOR_SYNC = "com.mitavik.mobile.bcr.sync.KEY_APP_VERSION_FOR_SYNC";
    private static final String KEY_LAST_SYNC_TIMESTAMP = "com.mitavik.mobile.bcr.sync.KEY_LAST_SYNC_TIMESTAMP";
    private static final String STATE_BACKUP = "com.mitavik.mobile.bcr.sync.STATE_BACKUP";
    public final Lazy preferences$delegate;

    public SyncPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences$delegate = LazyKt.lazy(new SyncPreferencesProvider(context));
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * Writes any key, not only the sync constants above, into the same preferences file.
     */
    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    @Override
    public void setBackupState(boolean z) {
        getPreferences().edit().putBoolean(STATE_BACKUP, z).apply();
    }

    @Override
    public boolean getBackupState() {
        return getPreferences().getBoolean(STATE_BACKUP, false);
    }

    @Override
    public long getDataTimestamp() {
        return getPreferences().getLong(DATA_TIMESTAMP, -1);
    }

    @Override
    public long getImageTimestamp() {
        return getPreferences().getLong(IMAGE_TIMESTAMP, -1);
    }

    @Override
    public long getLastSyncTimestamp() {
        return getPreferences().getLong(KEY_LAST_SYNC_TIMESTAMP, -1);
    }

    @Override
    public void setDataTimestamp(long j) {
        getPreferences().edit().putLong(DATA_TIMESTAMP, j).apply();
    }

    @Override
    public void setImageTimestamp(long j) {
        getPreferences().edit().putLong(IMAGE_TIMESTAMP, j).apply();
        if (j == -1) {
            clearCardIds();
        }
    }

    @Override
    public void updateLastSyncTimestamp() {
        // Stores wall-clock milliseconds from System.currentTimeMillis(), so changing the device
        // clock shifts the value.
        getPreferences().edit().putLong(KEY_LAST_SYNC_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    @Override
    public void resetAppVersionForSync() {
        // A reset writes 1, while the never-written default is 0, so after a reset
        // getAppVersionForSync returns 1, not 0.
        getPreferences().edit().putInt(KEY_APP_VERSION_FOR_SYNC, 1).apply();
    }

    @Override
    public int getAppVersionForSync() {
        return getPreferences().getInt(KEY_APP_VERSION_FOR_SYNC, 0);
    }

    @Override
    public List<String> getCardsIds() {
        // A missing set becomes empty. The result is a new ArrayList that callers may modify, and
        // its order follows the set's iteration, which is not defined.
        Set set = getPreferences().getStringSet(CARDS_ID, (Set) null);
        if (set == null) {
            set = new HashSet<>();
        }
        Intrinsics.checkNotNullExpressionValue(set, "preferences.getStringSet…ull) ?: HashSet<String>()");
        return new ArrayList(set);
    }

    @Override
    public void addCardsIds(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "cardsId");
        List<String> cardsIds = getCardsIds();
        // Takes the union with the stored ids, and duplicates collapse because the result is a
        // set. Example: stored {a, b} plus [b, c] gives {a, b, c}.
        HashSet hashSet = new HashSet(cardsIds);
        hashSet.addAll(list);
        getPreferences().edit().putStringSet(CARDS_ID, hashSet).apply();
    }

    @Override
    public boolean removeCardId(String str) {
        Intrinsics.checkNotNullParameter(str, "cardId");
        Set set = getPreferences().getStringSet(CARDS_ID, (Set) null);
        if (set == null) {
            set = new HashSet<>();
        }
        Intrinsics.checkNotNullExpressionValue(set, "preferences.getStringSet…ull) ?: HashSet<String>()");
        // The set is copied before removal, since Android forbids modifying the set returned by
        // getStringSet. The method returns whether the id was present, and the set is rewritten
        // either way.
        HashSet hashSet = new HashSet(set);
        boolean remove = hashSet.remove(str);
        getPreferences().edit().remove(CARDS_ID).putStringSet(CARDS_ID, hashSet).apply();
        return remove;
    }

    /**
     * Synchronized on this instance, unlike the other writers here, so it does not serialize with
     * addCardsIds or removeCardId.
     */
    public synchronized void clearCardIds() {
        getPreferences().edit().remove(CARDS_ID).putStringSet(CARDS_ID, new HashSet()).apply();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
