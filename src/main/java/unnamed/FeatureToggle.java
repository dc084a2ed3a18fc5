/*
 * A switch that reports whether one feature is turned on.
 */
package unnamed;

public interface FeatureToggle {
    boolean isEnabled();
}
