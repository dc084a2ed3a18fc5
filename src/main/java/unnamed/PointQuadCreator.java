/*
 * Parcelable creator for PointQuad: it builds one through the Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PointQuadCreator implements Parcelable.Creator<PointQuad> {
    @Override
    public PointQuad[] newArray(int i) {
        return new PointQuad[i];
    }

    @Override
    public PointQuad createFromParcel(Parcel parcel) {
        return new PointQuad(parcel);
    }
}
