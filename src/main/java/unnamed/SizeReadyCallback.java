/*
 * A single-method callback that gets a width and a height in one call.
 */
package unnamed;

/**
 * Told the size a target wants once it is known.
 */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
