package unnamed;

/**
 * The deep-link analytics configuration that AnalyticsConfigurator binds; the app's class is
 * handed in by AppInitializer.
 */
public interface BranchAnalyticsConfigurator {
}
