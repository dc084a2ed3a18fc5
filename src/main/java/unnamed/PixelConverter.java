/*
 * A single abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * Converts density-independent pixels to screen pixels.
 */
public interface PixelConverter {
    float toPixels(float dp);
}
