/*
 * Stand-in for the attribution SDK's entry point (an AppsFlyer-like SDK whose attribution
 * service can't be reached here). It records on the device what the app sets and tracks and
 * sends nothing, so no conversion data ever comes back to the registered listeners.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerSdk {
    private static AppsFlyerSdk instance;

    private String appId;
    private String devKey;
    private boolean started;
    private final List<ResponseCallback2> conversionListeners = new ArrayList<>();
    private final List<String> eventNames = new ArrayList<>();
    private final List<Map<String, Object>> eventValues = new ArrayList<>();

    public static synchronized AppsFlyerSdk getInstance() {
        if (instance == null) {
            instance = new AppsFlyerSdk();
        }
        return instance;
    }

    public synchronized void setAppId(String appId) {
        this.appId = appId;
    }

    public synchronized void init(String devKey, ResponseCallback2 conversionListener, Context context) {
        this.devKey = devKey;
        registerConversionListener(context, conversionListener);
    }

    public synchronized void start(Application application, String devKey) {
        this.devKey = devKey;
        this.started = true;
    }

    public synchronized void registerConversionListener(Context context, ResponseCallback2 conversionListener) {
        if (conversionListener != null && !conversionListeners.contains(conversionListener)) {
            conversionListeners.add(conversionListener);
        }
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> values) {
        eventNames.add(eventName);
        eventValues.add(values != null ? new HashMap<>(values) : new HashMap<String, Object>());
    }
}
