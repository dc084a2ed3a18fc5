/*
 * Lets a Parcel rebuild Fragment2.SavedState, passing on the class loader the platform supplies so
 * nested state can be read. newArray only allocates the typed array Parcelable requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores SavedState from a Parcel; the form without a loader passes null.
 */
public final class SavedStateLoaderCreator implements Parcelable.ClassLoaderCreator<Fragment2.SavedState> {

    @Override
    public Fragment2.SavedState[] newArray(int size) {
        return new Fragment2.SavedState[size];
    }

    @Override
    public Fragment2.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new Fragment2.SavedState(in, loader);
    }

    @Override
    public Fragment2.SavedState createFromParcel(Parcel in) {
        return new Fragment2.SavedState(in, null);
    }

}
