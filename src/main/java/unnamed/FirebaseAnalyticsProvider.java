/*
 * Each getValue call looks up a FirebaseAnalytics instance through the Context that
 * AnalyticsLogger exposes for the held logger.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider extends FunctionBase<FirebaseAnalytics> implements BooleanSupplier<FirebaseAnalytics> {
    public final AnalyticsLogger context;

    @Override
    public final FirebaseAnalytics getValue() {
        return FirebaseAnalytics.getInstance(AnalyticsLogger.getContext(this.context));
    }

    public FirebaseAnalyticsProvider(AnalyticsLogger logger) {
        super(0);
        this.context = logger;
    }
}
