/*
 * Turns a boolean setting change into the analytics opt-out flag: true keeps tracking on, and
 * false opts out.
 */
package unnamed;

/**
 * Передаёт трекеру инвертированное значение флага.
 */
public final class AnalyticsToggleListener implements BooleanListener {
    public final AnalyticsTracker tracker;

    public AnalyticsToggleListener(AnalyticsTracker tracker) {
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override public void onValueChanged(boolean newValue) {
        tracker.analytics().setOptOut(!newValue);
    }
}
