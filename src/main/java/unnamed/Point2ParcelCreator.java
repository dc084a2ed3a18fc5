/*
 * Parcelable creator for Point2: it rebuilds an instance by passing the Parcel to Point2's
 * constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Point2ParcelCreator implements Parcelable.Creator<Point2> {
    @Override
    public Point2 createFromParcel(Parcel in) {
        Point2 point2 = new Point2(in);
        return point2;
    }

    @Override
    public Point2[] newArray(int size) {
        return new Point2[size];
    }
}
