/*
 * Maps the four corners of a quadrilateral from one frame size onto another, as if the source were
 * scaled uniformly to fill the target and centred, with the overflow cropped evenly on one axis.
 * fitBoundary asks computeScale for one factor plus an x or y shift, then passes each corner
 * through scalePoint with that same Scale. centerOffset and ratio do the arithmetic, and the
 * shared INSTANCE holds no state.
 */
package unnamed;

import android.graphics.Point;
import android.util.Size;

public final class BoundaryScaler {
    public static final BoundaryScaler INSTANCE = new BoundaryScaler();

    public static final CornerPoints fitBoundary(CornerPoints boundary,
                                                 Size fromSize, Size toSize) {
        Intrinsics.checkParameterIsNotNull(boundary, "boundary");
        Intrinsics.checkParameterIsNotNull(fromSize, "fromSize");
        Intrinsics.checkParameterIsNotNull(toSize, "toSize");
        // One Scale is computed per call and reused for all four corners, so the corners keep
        // their shape relative to each other.
        Scale scale = INSTANCE.computeScale(fromSize, toSize);
        return new CornerPoints(
                INSTANCE.scalePoint(boundary.getTopLeft(), scale),
                INSTANCE.scalePoint(boundary.getTopRight(), scale),
                INSTANCE.scalePoint(boundary.getBottomLeft(), scale),
                INSTANCE.scalePoint(boundary.getBottomRight(), scale)
        );
    }

    public final Scale computeScale(Size fromSize, Size toSize) {
        float fromRatio = this.aspectRatio(fromSize);
        float toRatio = this.aspectRatio(toSize);
        int offsetY = 0;
        float scale;
        int offsetX;
        // If the target is relatively narrower than the source, matching heights makes the scaled
        // width overflow, so x is shifted; otherwise widths match and y is shifted. Example: from
        // 1000x500 (ratio 2.0) to 500x500 (ratio 1.0) gives scale 500/500 = 1.0, overflow (1000 -
        // 500) / 2 = 250 and offsetX = -250. Equal ratios take the else branch and get a zero
        // offset.
        if (toRatio < fromRatio) {
            scale = ratio(toSize.getHeight(), fromSize.getHeight());
            offsetX = -this.centerOffset(scale, fromSize.getWidth(), toSize.getWidth());
        } else {
            scale = ratio(toSize.getWidth(), fromSize.getWidth());
            offsetY = -this.centerOffset(scale, fromSize.getHeight(), toSize.getHeight());
            offsetX = 0;
        }
        return new Scale(scale, offsetX, offsetY);
    }

    public final float aspectRatio(Size size) {
        return ratio(size.getWidth(), size.getHeight());
    }

    public final Point scalePoint(Point point, Scale scale) {
        // Each scaled coordinate is truncated toward zero before the offset is added. With the
        // 1000x500 to 500x500 Scale, the point (600,100) becomes (350,100).
        return new Point((int) (point.x * scale.getScale()) + scale.getOffsetX(), (int) (point.y * scale.getScale()) + scale.getOffsetY());
    }

    public final int centerOffset(float ratio, int fromLen, int toLen) {
        // Half the amount by which the scaled source length exceeds the target length, truncated
        // toward zero. Callers negate it to get a shift.
        return (int) ((ratio * (float) fromLen - (float) toLen) / 2.0F);
    }

    public final float ratio(int value1, int value2) {
        // Float division, so a zero divisor gives infinity or NaN rather than an exception.
        return (float) value1 / (float) value2;
    }

    /**
     * Immutable result of computeScale, holding the factor and the two offsets.
     */
    private static final class Scale {
        public final float scale;
        public final int offsetX;
        public final int offsetY;

        public Scale(float scale, int offsetX, int offsetY) {
            this.scale = scale;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public final int getOffsetX() {
            return offsetX;
        }

        public final int getOffsetY() {
            return offsetY;
        }

        public final float getScale() {
            return scale;
        }
    }
}
