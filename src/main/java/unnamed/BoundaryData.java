/*
 * Pairs corner points with the size of the frame they belong to. The null checks make a null
 * argument throw at construction, and both fields are final afterwards.
 */
package unnamed;

import android.util.Size;

/**
 * A document boundary to draw: its corners, in the coordinates of the frame it was found in.
 */
public final class BoundaryData {
    public final CornerPoints corners;
    public final Size sourceSize;

    public BoundaryData(CornerPoints corners, Size sourceSize) {
        Intrinsics.checkParameterIsNotNull(corners, "corners");
        Intrinsics.checkParameterIsNotNull(sourceSize, "sourceSize");
        this.corners = corners;
        this.sourceSize = sourceSize;
    }

    public final CornerPoints getCorners() {
        return this.corners;
    }

    public final Size getSourceSize() {
        return this.sourceSize;
    }
}
