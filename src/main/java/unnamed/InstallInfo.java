package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * This installation: the app's version code and an id made once per install.
 */
public final class InstallInfo {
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
}
