/*
 * Reads this app's PackageInfo afresh on every call to report its version code and install times,
 * and keeps a random install id in private SharedPreferences. Through ValueProvider, isEnabled
 * means a never-updated install, getCount is the version code, getName is the install id and
 * getTimeout is the first install time. When the package entry can't be read, the numbers become 0
 * and the install counts as new.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * This installation: the app's version code, an id made once per install, and whether it is a new
 * install rather than an update of an earlier version.
 */
public final class InstallInfo implements ValueProvider {
    public final Context context;

    public InstallInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Every caller treats null as absent: the version code and first install time become
            // 0, and isEnabled answers true.
            return null;
        }
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** A new install, never updated: its first run shows the onboarding (OnboardingPolicy). */
    @Override
    public boolean isEnabled() {
        PackageInfo info = packageInfo();
        // The two times are equal only until the first update, which moves lastUpdateTime later
        // and turns this false.
        return info == null || info.firstInstallTime == info.lastUpdateTime;
    }

    @Override
    public int getCount() {
        return getVersionCode();
    }

    @Override
    public String getName() {
        return getInstallId();
    }

    /** When the app was first installed (ms). */
    @Override
    public long getTimeout() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    /**
     * Synchronized so that two threads using this instance can't both find no id and each store a
     * different UUID. apply writes to disk asynchronously, but the in-memory preferences hold the
     * new id for the next read.
     */
    public synchronized String getInstallId() {
        SharedPreferences prefs = context.getSharedPreferences("InstallInfo", Context.MODE_PRIVATE);
        String id = prefs.getString("INSTALL_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("INSTALL_ID", id).apply();
        }
        return id;
    }
}
