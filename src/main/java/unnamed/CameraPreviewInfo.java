/*
 * Immutable value holding preview width, height and orientation, with value-based equality,
 * hashing, copying and a readable string. Every field defaults to zero.
 */
package unnamed;

public final class CameraPreviewInfo {
    public static final Companion Companion = new Companion(null);

    public final int width;
    public final int height;
    public final int orientation;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getOrientation() {
        return orientation;
    }

    public CameraPreviewInfo(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    /**
     * Each set bit in the mask replaces one argument with zero: bit 1 for width, bit 2 for height,
     * bit 4 for orientation. Mask 5 keeps only the height.
     */
    public CameraPreviewInfo(int width, int height, int orientation, int $mask$, DefaultConstructorMarker $constructor_marker) {
        this((($mask$ & 1) != 0 ? 0 : width), (($mask$ & 2) != 0 ? 0 : height), (($mask$ & 4) != 0 ? 0 : orientation));
    }

    public CameraPreviewInfo() {
        // Mask 7 sets all three bits, so every field becomes zero.
        this(0, 0, 0, 7, null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CameraPreviewInfo) {
                CameraPreviewInfo otherInfo = (CameraPreviewInfo) other;
                // Equal only when all three fields match, and a null or a non-CameraPreviewInfo
                // gives false.
                if ((this.width == otherInfo.width ? 1 : 0) != 0 && (this.height == otherInfo.height ? 1 : 0) != 0 && (this.orientation == otherInfo.orientation ? 1 : 0) != 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, so width 2, height 3 and orientation 1 give
        // (2*31+3)*31+1 = 2016. Int overflow wraps silently.
        return (this.width * 31 + this.height) * 31 + this.orientation;
    }

    public final CameraPreviewInfo copy(int width, int height, int orientation) {
        return new CameraPreviewInfo(width, height, orientation);
    }

    @Override
    public String toString() {
        return "CameraPreviewInfo(width=" + this.width + ", height=" + this.height + ", orientation=" + this.orientation + ")";
    }
}
