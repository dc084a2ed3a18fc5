package unnamed;

/**
 * Analytics2 under the name that the camera, onboarding and CRM screens use.
 */
public interface AnalyticsInteractor extends Analytics2 {
}
