/*
 * Lets FsSize be rebuilt from a parcel. createFromParcel hands the parcel to the FsSize
 * constructor, and newArray makes an array of the requested length with null entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; reading the fields is left entirely to the FsSize parcel constructor.
 */
public final class FsSizeCreator implements Parcelable.Creator<FsSize> {
    @Override
    public FsSize[] newArray(int i) {
        return new FsSize[i];
    }

    @Override
    public FsSize createFromParcel(Parcel parcel) {
        return new FsSize(parcel);
    }
}
