/*
 * Both getters read from the Context on every call, so nothing is cached here. The constructor
 * rejects a null context through Intrinsics.checkNotNullParameter before storing it.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The app's attribution account (AppInitializer hands this class to AppsFlyerConfigModule): the
 * app id is the package name, the dev key a setting (string appsflyer_dev_key).
 */
public final class ConfigKey implements AppsFlyerConfigurator {
    public final Context context;

    public ConfigKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getDevKey() {
        return context.getString(R.string.appsflyer_dev_key);
    }
}
