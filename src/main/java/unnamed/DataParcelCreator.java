/*
 * Parcelable.Creator for Fragment2.SavedState: it rebuilds a state from a Parcel through the
 * two-argument constructor, passing null as the second argument, and makes arrays of the requested
 * length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator
implements Parcelable.Creator<Fragment2.SavedState> {
    public DataParcelCreator() {
    }

    @Override
    public Fragment2.SavedState createFromParcel(Parcel parcel) {
        return new Fragment2.SavedState(parcel, null);
    }

    @Override
    public Fragment2.SavedState[] newArray(int n) {
        return new Fragment2.SavedState[n];
    }
}
