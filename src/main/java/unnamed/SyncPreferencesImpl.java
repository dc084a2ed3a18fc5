/*
 * Keeps a stopped flag in a private SharedPreferences file that is opened only on the first
 * getPreferences call. stop writes DISABLED_KEY as true and isStopped reads it back, defaulting to
 * false; nothing here clears the flag once set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SyncPreferencesImpl implements Stoppable {

    public final Context context;

    public final Lazy preferences$delegate;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Lazy lazyStore$delegate;

    public SyncPreferencesImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lazyStore$delegate = LazyKt.lazy(new SyncSwitchSetting(this));
        // The lazy delegate defers getSharedPreferences until stop or isStopped first needs the
        // file.
        this.preferences$delegate = LazyKt.lazy(() -> openPreferences(context));
    }

    public final SharedPreferences openPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SyncPreferencesImpl", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Override
    public void stop() {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // isStopped call right after sees true.
        getPreferences().edit().putBoolean("DISABLED_KEY", true).apply();
    }

    @Override
    public boolean isStopped() {
        return getPreferences().getBoolean("DISABLED_KEY", false);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
