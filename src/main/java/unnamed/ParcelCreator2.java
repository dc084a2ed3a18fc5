/*
 * Parcelable creator for ParcelItem.Entry. It rebuilds an entry through the entry's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator<ParcelItem.Entry> {
    @Override
    public ParcelItem.Entry createFromParcel(Parcel source) {
        return new ParcelItem.Entry(source);
    }

    @Override
    public ParcelItem.Entry[] newArray(int size) {
        return new ParcelItem.Entry[size];
    }
}
