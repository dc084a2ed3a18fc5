/*
 * Mutable two-float point that can be compared, hashed, printed and passed through an Android
 * Parcel. The parcel constructor reads x then y, the same order in which writeToParcel writes
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Point2 implements Parcelable {

    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) obj;
        // Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as different, so
        // distinct signed zeros are unequal points.
        return Float.compare(point.x, x) == 0 && Float.compare(point.y, y) == 0;
    }

    @Override
    public int hashCode() {
        // Both signed zeros hash to 0, because -0.0f != +0.0f is false; other values use their bit
        // pattern, which keeps equal points on equal hashes.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        return result;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return String.format("FsPoint (%1$s; %2$s)", x, y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public Point2(Point2 point) {
        this(point.getX(), point.getY());
    }

    public static final Parcelable.Creator<Point2> CREATOR = new PointParcelCreator();

    public Point2(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
    }
}
