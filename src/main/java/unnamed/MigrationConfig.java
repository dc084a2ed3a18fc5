/*
 * Holds one static hook with an empty body, so calling ensureInitialized has no effect.
 */
package unnamed;

/**
 * The migration settings that a version write relies on. They are fixed in code, so there is
 * nothing left to load.
 */
public final class MigrationConfig {
    public static void ensureInitialized() {
    }
}
