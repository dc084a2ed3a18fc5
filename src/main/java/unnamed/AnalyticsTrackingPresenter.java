/*
 * Forwards screen and event tracking to the tracker, but only while enabled. The first time
 * tracking is enabled, the tracker is initialised and a TrackerAction is run once on the io
 * scheduler. Disabling later silences further calls without undoing that setup.
 */
package unnamed;

import javax.inject.Singleton;

@Singleton
public final class AnalyticsTrackingPresenter implements TrackingListener {
  public final AnalyticsTracker tracker;
  public final SchedulerProvider schedulerProvider;

  /**
   * Set once by startTracking and never cleared, so toggling enabled off and on never initialises
   * the tracker a second time.
   */
  public boolean started;
  public boolean enabled;

  public AnalyticsTrackingPresenter(AnalyticsTracker tracker, SchedulerProvider schedulerProvider) {
    jBa.byte_(tracker, "googleAnalyticsTracker");
    jBa.byte_(schedulerProvider, "schedulerProvider");
    this.tracker = tracker;
    this.schedulerProvider = schedulerProvider;
  }

  public static final AnalyticsTracker getTracker(AnalyticsTrackingPresenter presenter) {
    return presenter.tracker;
  }

  public final void startTracking() {
    started = true;
    tracker.initTracker();
    subscribeTracking();
  }

  public final void subscribeTracking() {
    // The action runs on the io scheduler rather than the caller's thread, and nothing waits for
    // or observes its completion.
    Completable.fromAction(new TrackerAction(this)).subscribeOn(schedulerProvider.io()).subscribe();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (this.enabled && !started) {
      startTracking();
    }
  }

  @Override
  public void trackScreen(String screenName) {
    jBa.byte_(screenName, "screenName");
    if (enabled) {
      tracker.trackScreen(screenName);
    }
  }

  @Override
  public void trackEvent(GaEventData data) {
    jBa.byte_(data, "data");
    if (enabled) {
      tracker.trackEvent(data);
    }
  }
}
