/*
 * A mutable static field: assigning it replaces the ScopeConfiguration.create() value for every
 * later reader.
 */
package unnamed;

/**
 * Holds the configuration that ScopeManager consults when scopes are opened and removed.
 */
public final class ConfigurationHolder {
    public static ScopeConfiguration configuration = ScopeConfiguration.create();
}
