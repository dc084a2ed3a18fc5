/*
 * Callback told which preference key changed and whether it was deleted.
 */
package unnamed;

public interface PreferenceChangeListener3 {
    void onPreferenceChanged(String key, boolean deleted);
}
