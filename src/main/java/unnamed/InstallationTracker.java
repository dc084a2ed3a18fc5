/*
 * Keeps one persistent flag telling whether the installation has already been reported. The
 * SharedPreferences come from StartEventPreferences and are created lazily on the first
 * getPreferences call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstallationTracker {
    public static final Companion Companion = new Companion(null);
    public final Lazy preferences$delegate;

    public InstallationTracker(Context context) {
        NullChecks.checkParameter(context, "context");
        this.preferences$delegate = LazyKt.lazy(new StartEventPreferences(context));
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    public final boolean isInstallationReported() {
        // Reads false until markInstallationReported has run.
        return getPreferences().getBoolean("INSTALLATION_REPORTED_KEY", false);
    }

    public final void markInstallationReported() {
        // apply() updates the in-memory value at once and writes to storage asynchronously, so a
        // read right after this already sees true.
        getPreferences().edit().putBoolean("INSTALLATION_REPORTED_KEY", true).apply();
    }

    /**
     * Holds no members beyond its constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
