/*
 * Implementations are switched on and off with setEnabled and fed screen names and GaEventData
 * events.
 */
package unnamed;

/**
 * Sends screens and events to the analytics tracker while tracking is enabled.
 */
public interface TrackingListener {
    void setEnabled(boolean enabled);

    void trackScreen(String screenName);

    void trackEvent(GaEventData data);
}
