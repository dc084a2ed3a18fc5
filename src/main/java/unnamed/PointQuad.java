/*
 * Quadrilateral of four Point2 corners that can be sent through a Parcel. The parcel constructor
 * reads the corners in the same A, B, C, D order that writeToParcel writes them, and CREATOR is
 * the entry point Android uses to rebuild one. The copy constructor builds new Point2 objects
 * rather than sharing the source's. equals and hashCode use all four corners in order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PointQuad implements Parcelable {
    public Point2 pointA;
    public Point2 pointB;
    public Point2 pointC;
    public Point2 pointD;

    public PointQuad(Point2 pointA, Point2 pointB, Point2 pointC, Point2 pointD) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
        this.pointD = pointD;
    }

    public PointQuad(Parcel parcel) {
        // The read order must match writeToParcel; Point2's class loader is used to resolve each
        // parcelable.
        pointA = parcel.readParcelable(Point2.class.getClassLoader());
        pointB = parcel.readParcelable(Point2.class.getClassLoader());
        pointC = parcel.readParcelable(Point2.class.getClassLoader());
        pointD = parcel.readParcelable(Point2.class.getClassLoader());
    }

    public PointQuad(PointQuad quad) {
        // Throws NullPointerException if quad is null, since its getters are called directly.
        this.pointA = new Point2(quad.getPointA());
        this.pointB = new Point2(quad.getPointB());
        this.pointC = new Point2(quad.getPointC());
        this.pointD = new Point2(quad.getPointD());
    }

    public Point2 getPointC() {
        return pointC;
    }

    public Point2 getPointD() {
        return pointD;
    }

    public Point2 getPointA() {
        return pointA;
    }

    public Point2 getPointB() {
        return pointB;
    }

    /** The corners by place: A to D go round the card from its top left, clockwise. */
    public Point2 getTopLeft() {
        return pointA;
    }

    public Point2 getTopRight() {
        return pointB;
    }

    public Point2 getBottomRight() {
        return pointC;
    }

    public Point2 getBottomLeft() {
        return pointD;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PointQuad)) {
            return false;
        }

        PointQuad other = (PointQuad) o;
        // Compares corner by corner in order, so the same four points in a different order are
        // unequal. A null corner in this quad throws NullPointerException.
        return pointA.equals(other.pointA)
                && pointB.equals(other.pointB)
                && pointC.equals(other.pointC)
                && pointD.equals(other.pointD);
    }

    @Override
    public int hashCode() {
        // Combines the corners with multiplier 31 in A to D order, matching equals. For example,
        // corner hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810. Like equals, it assumes no
        // corner is null.
        int result = pointA.hashCode();
        result = 31 * result + pointB.hashCode();
        result = 31 * result + pointC.hashCode();
        result = 31 * result + pointD.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints A and B in the first pair of brackets and C and D in the second.
        return String.format("FsQuad[%1$s; %2$s] x [%3$s; %4$s]", pointA, pointB, pointC, pointD);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the corners in the order that the Parcel constructor reads them back.
        parcel.writeParcelable(pointA, flags);
        parcel.writeParcelable(pointB, flags);
        parcel.writeParcelable(pointC, flags);
        parcel.writeParcelable(pointD, flags);
    }

    public static final Creator<PointQuad> CREATOR = new PointQuadCreator();
}
