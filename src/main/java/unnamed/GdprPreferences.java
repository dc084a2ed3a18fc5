/*
 * Keeps consent flags in a private SharedPreferences file, opened lazily on first use through
 * PreferencesInitializer, which can reach this object through getContext and openPreferencesFor.
 * Each getter and setter reads or writes a single key. Writes use apply, which updates the
 * in-memory values at once and saves them to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GdprPreferences implements ToggleControl {

    public final Context context;

    public final Lazy preferences$delegate;

    public static final GdprPreferences.Factory FACTORY = new GdprPreferences.Factory(null);

    public GdprPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.preferences$delegate = LazyKt.lazy(new PreferencesInitializer(this));
    }

    public final SharedPreferences openPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("GdprPreferencesImpl.xml", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Override
    public boolean isEnabled() {
        // The keys cross over between methods: setVisible writes the key this method reads, and
        // setActive writes the key isVisible reads. When nothing is stored, ads default to on and
        // analytics to off.
        return this.getPreferences().getBoolean("ADS_ENABLED_key", true);
    }

    @Override
    public boolean isActive() {
        // True only when the stored version is exactly 2, the value reset writes; with nothing
        // stored, the default 0 gives false.
        return this.getPreferences().getInt("CURRENT_ACCEPTED_VERSION", 0) == 2;
    }

    @Override
    public void setActive(boolean value) {
        this.getPreferences().edit().putBoolean("ANALYTICS_ENABLED", value).apply();
    }

    @Override
    public boolean isVisible() {
        return this.getPreferences().getBoolean("ANALYTICS_ENABLED", false);
    }

    @Override
    public void setVisible(boolean value) {
        this.getPreferences().edit().putBoolean("ADS_ENABLED_key", value).apply();
    }

    @Override
    public void reset() {
        this.getPreferences().edit().putInt("CURRENT_ACCEPTED_VERSION", 2).apply();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public static final Context getContext(GdprPreferences $this) {
        return $this.context;
    }

    public static final SharedPreferences openPreferencesFor(GdprPreferences $this, Context context) {
        return $this.openPreferences(context);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final GdprPreferences create(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new GdprPreferences(context);
        }
    }
}
