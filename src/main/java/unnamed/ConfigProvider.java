/*
 * A single int getter that returns an Android resource id, not the XML content itself.
 */
package unnamed;

/**
 * The XML resource that configures the analytics tracker.
 */
public interface ConfigProvider {
    int getConfigResId();
}
