package unnamed;

/**
 * The settings that AppInitializer hands to the root scope's ScopedApplicationModule; the app keeps
 * the defaults, so nothing is set on it.
 */
public final class ScopeSettings {
}
