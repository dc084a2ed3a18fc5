/*
 * Wraps one Firebase Analytics instance to turn collection on or off, send named events, and
 * record the current screen. Every call reaches the instance through getAnalytics, so it is built
 * on first use rather than in the constructor. Event parameters are copied into a Bundle as
 * strings, and each event or screen call also writes a local info log line.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Firebase analytics impl.
 */
public final class AnalyticsLogger {


  public final Lazy analyticsLazy;
  public final Context context;

  public AnalyticsLogger(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    this.context = context;

    // The analytics instance is created only when getValue is first called. The provider receives
    // this logger, whose context is already set above.
    analyticsLazy = LazyKt.lazy(new FirebaseAnalyticsProvider(this));
  }

  public static final Context getContext(final AnalyticsLogger logger) {
    return logger.context;
  }

  /**
   * Switch on/off the analytics stats.
   */
  public final void setAnalyticsEnabled(final boolean enabled) {
    getAnalytics().setAnalyticsCollectionEnabled(enabled);
  }

  /**
   * Log firebase event.
   *
   * @param data event data
   */
  public final void logEvent(final AnalyticsEventParameter data) {
    Intrinsics.checkNotNullParameter(data, "data");

    final Bundle params = toBundle(data);
    getAnalytics().logEvent(data.getEvent(), params);

    Logger3.info("FirebaseAnalytics", "Event " + data.getEvent());
  }

  /**
   * Notify firebase about the screen tracking data.
   */
  public final void logScreen(final FirebaseScreenParameter data) {
    Intrinsics.checkNotNullParameter(data, "data");

    getAnalytics().setCurrentScreen(data.getActivity(), data.getScreenClassName(), data.getScreenName());

    Logger3.info("FirebaseAnalytics", "Screen " + data.getScreenClassName() + " was tracked");
  }

  /**
   * A null parameter map yields an empty Bundle. Otherwise each pair is stored as a string extra,
   * e.g. {"source": "camera"} becomes one extra keyed "source".
   */
  public final Bundle toBundle(final AnalyticsEventParameter data) {
    final Bundle params = new Bundle();
    if (data.getParametersMap() != null) {
      for (Map.Entry<String, String> entry : data.getParametersMap().entrySet()) {
        params.putString(entry.getKey(), entry.getValue());
      }
    }
    return params;
  }

  public final FirebaseAnalytics getAnalytics() {
    return (FirebaseAnalytics) analyticsLazy.getValue();
  }
}
