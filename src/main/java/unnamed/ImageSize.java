/*
 * Plain width and height pair with no checks, so zero or negative sizes pass through as given.
 */
package unnamed;

/**
 * An image's size in pixels, as read from its file's header.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
