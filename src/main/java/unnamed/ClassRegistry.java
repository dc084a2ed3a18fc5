/*
 * Lookup contract that checks whether a class is registered and returns its SettingsSource.
 */
package unnamed;

public interface ClassRegistry {
    boolean isRegistered(Class<?> cls);

    SettingsSource getRegistered(Class<?> cls);
}
