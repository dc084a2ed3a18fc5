package unnamed;

/**
 * The app's deep-link analytics configuration (AppInitializer hands its class to
 * AnalyticsConfigurator); it adds nothing to the library's defaults.
 */
public final class AnalyticsKey implements BranchAnalyticsConfigurator {
}
