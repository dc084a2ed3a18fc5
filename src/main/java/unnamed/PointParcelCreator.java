/*
 * Lets Point2 be read from a Parcel: newArray sizes an array for the framework, and
 * createFromParcel hands the parcel to Point2's own constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; reading the fields is left entirely to the Point2 parcel constructor.
 */
public final class PointParcelCreator implements Parcelable.Creator<Point2> {
    @Override
    public Point2[] newArray(int i) {
        return new Point2[i];
    }

    @Override
    public Point2 createFromParcel(Parcel parcel) {
        return new Point2(parcel);
    }
}
