/*
 * Feature toggle that reports enabled every time, reading no configuration.
 */
package unnamed;

public final class ImplicitDefault
        implements FeatureToggle {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
