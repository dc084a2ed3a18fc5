/*
 * Supplies the two account identifiers the attribution tracker needs when it starts.
 */
package unnamed;

/**
 * The attribution account that AppsFlyerTracker starts the SDK with.
 */
public interface AppsFlyerConfigurator {
    String getAppId();

    String getDevKey();
}
