/*
 * Holds a card's four crop corners together with the size of the image they were measured in, and
 * writes both to and reads both from a Parcel. getCropRect reduces the corners to their
 * axis-aligned bounding box. scaleTo maps each corner by the ratio of the new size to the stored
 * one.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four crop corners of a card, in the pixels of an image of the given size, as found by the
 * boundary detector or set by hand on the crop screen.
 */
public final class CropFsQuad implements Parcelable {
    public final PointQuad quad;
    public final FsSize imageSize;

    public CropFsQuad(PointQuad quad, FsSize imageSize) {
        this.quad = quad;
        this.imageSize = imageSize;
    }

    /**
     * Reads the corners first and the size second, the same order writeToParcel writes them, so
     * the two orders must stay matched.
     */
    public CropFsQuad(Parcel parcel) {
        quad = parcel.readParcelable(PointQuad.class.getClassLoader());
        imageSize = parcel.readParcelable(FsSize.class.getClassLoader());
    }

    public PointQuad getQuad() {
        return quad;
    }

    /** The bounding box of the corners, or null when there are no corners. */
    public Rect getCropRect() {
        if (quad == null) {
            return null;
        }
        // The box starts at the first corner and grows with each corner; e.g. corners (10.4, 20),
        // (99.6, 18), (101, 80), (12, 82) give left 10.4, top 18, right 101, bottom 82, rounded to
        // Rect(10, 18, 101, 82).
        Point2[] points = {quad.getPointA(), quad.getPointB(), quad.getPointC(), quad.getPointD()};
        float left = points[0].x, top = points[0].y, right = points[0].x, bottom = points[0].y;
        for (Point2 point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    /** The same corners in the pixels of an image of the given size (the same picture, scaled). */
    public CropFsQuad scaleTo(Size2 size) {
        // Each axis gets its own factor, so a stretch to another aspect ratio also moves the
        // corners; e.g. a 1000x500 image scaled to 2000x1000 gives factors 2 and 2, moving corner
        // (300, 100) to (600, 200).
        float sx = size.width / imageSize.getWidth();
        float sy = size.height / imageSize.getHeight();
        PointQuad scaled = new PointQuad(scale(quad.getPointA(), sx, sy), scale(quad.getPointB(), sx, sy),
                scale(quad.getPointC(), sx, sy), scale(quad.getPointD(), sx, sy));
        return new CropFsQuad(scaled, new FsSize(size.width, size.height));
    }

    private static Point2 scale(Point2 point, float sx, float sy) {
        return new Point2(point.x * sx, point.y * sy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(quad, flags);
        parcel.writeParcelable(imageSize, flags);
    }

    public static final Creator<CropFsQuad> CREATOR = new Creator<CropFsQuad>() {
        @Override
        public CropFsQuad createFromParcel(Parcel parcel) {
            return new CropFsQuad(parcel);
        }

        @Override
        public CropFsQuad[] newArray(int size) {
            return new CropFsQuad[size];
        }
    };
}
