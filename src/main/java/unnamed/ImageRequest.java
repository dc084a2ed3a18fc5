/*
 * Immutable image request holding a URI, a rotation, an enabled flag and an offset; withOffset
 * makes a changed copy instead of modifying the request.
 */
package unnamed;

import android.net.Uri;

public class ImageRequest {

    public final Uri uri;

    public final int rotation;

    public final int offset;

    public final boolean enabled;

    /**
     * Leaves uri null, enables the request and sets the offset to 0.
     */
    public ImageRequest(int rotation) {
        this.uri = null;
        this.rotation = rotation;
        this.enabled = true;
        this.offset = 0;
    }

    public ImageRequest(Uri uri, int rotation, boolean enabled, int offset) {
        this.uri = uri;
        this.rotation = rotation;
        this.enabled = enabled;
        this.offset = offset;
    }

    /**
     * The default request has rotation 1 and no URI.
     */
    public static ImageRequest createDefault() {
        return new ImageRequest(1);
    }

    /**
     * Returns a new request that keeps the other three fields; this request stays unchanged.
     */
    public ImageRequest withOffset(int offset) {
        return new ImageRequest(uri, rotation, enabled, offset);
    }

    public int getRotation() {
        return rotation;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Uri getUri() {
        return uri;
    }
}
