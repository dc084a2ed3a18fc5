package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * This installation: the app's version code and an id made once per install. As the install's
 * ValueProvider it gives the version (name and code), the first install time, and whether this
 * is a new install rather than an update (the onboarding is for new installs).
 */
public final class InstallInfo implements ValueProvider {
    public final Context context;

    public InstallInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public synchronized String getInstallId() {
        SharedPreferences prefs = context.getSharedPreferences("InstallInfo", Context.MODE_PRIVATE);
        String id = prefs.getString("INSTALL_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("INSTALL_ID", id).apply();
        }
        return id;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @Override
    public int getCount() {
        return getVersionCode();
    }

    @Override
    public String getName() {
        return packageInfo().versionName;
    }

    @Override
    public long getTimeout() {
        return packageInfo().firstInstallTime;
    }

    @Override
    public boolean isEnabled() {
        PackageInfo info = packageInfo();
        return info.firstInstallTime == info.lastUpdateTime;
    }
}
