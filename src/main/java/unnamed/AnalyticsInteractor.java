package unnamed;

/**
 * Analytics2 under the name that the camera, onboarding and CRM screens use.
 */
public interface AnalyticsInteractor extends Analytics2 {
    /** The camera screen's name for a screen shown. */
    default void logScreen(FirebaseScreenParameter screen) {
        trackAnalyticsData(screen);
    }
}
