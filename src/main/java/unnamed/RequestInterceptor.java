package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

/**
 * Adds to each request of the CRM API client the app that sends it, taken from the context: a
 * User-Agent of the package name and version.
 */
public final class RequestInterceptor implements Interceptor {
    public final Context context;

    public RequestInterceptor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", getUserAgent()).build());
    }

    public final String getUserAgent() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return context.getPackageName() + "/" + (version == null ? "" : version);
    }
}
