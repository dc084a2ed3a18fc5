/*
 * Rebuilds ParcelSegment objects by passing the parcel to their constructor, and allocates typed
 * arrays of the requested size for bulk unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates ParcelSegment instances from parcels.
 */
public final class ParcelCreator implements Parcelable.Creator<ParcelSegment> {
    @Override
    public ParcelSegment createFromParcel(final Parcel parcel) {
        return new ParcelSegment(parcel);
    }

    @Override
    public ParcelSegment[] newArray(final int size) {
        return new ParcelSegment[size];
    }
}
