/*
 * Persists a promo-code attempt counter and a promo-code timestamp in SharedPreferences that are
 * created lazily on first use, through a provider that holds this storage. Reads fall back to 0
 * when a key is absent. Writes use apply, so the in-memory value changes at once while the disk
 * write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PromoCodeStorage
  implements PromoCodeStorageApi {

  public static final PromoCodeStorage.Companion Companion = new PromoCodeStorage.Companion(null);

  public final Context context;

  public final Lazy prefsLazy;

  public PromoCodeStorage(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // Preferences are not opened here; the provider receives this instance and runs only when
    // prefsLazy is first read.
    prefsLazy = LazyFactory.create(new PromoCodePreferencesProvider(this));
  }

  public static final Context getContext(PromoCodeStorage storage) {
    return storage.context;
  }

  @Override
  public void incrementAttemptCounter() {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    // Read-then-write: a stored 2 becomes 3, and an absent key counts as 0, so the first increment
    // stores 1.
    SharedPreferences.Editor updated = editor.putInt("promocode_attempt_counter_key", getAttemptCounter() + 1);
    updated.apply();
  }

  @Override
  public int getAttemptCounter() {
    SharedPreferences prefs = getPrefs();
    return prefs.getInt("promocode_attempt_counter_key", 0);
  }

  @Override
  public void resetAttemptCounter() {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    SharedPreferences.Editor updated = editor.putInt("promocode_attempt_counter_key", 0);
    updated.apply();
  }

  @Override
  public void setPromoCodeTime(long time) {
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    SharedPreferences.Editor updated = editor.putLong("promocode_time_key", time);
    updated.apply();
  }

  @Override
  public long getPromoCodeTime() {
    SharedPreferences prefs = getPrefs();
    return prefs.getLong("promocode_time_key", 0L);
  }

  public final SharedPreferences getPrefs() {
    return (SharedPreferences) prefsLazy.getValue();
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
