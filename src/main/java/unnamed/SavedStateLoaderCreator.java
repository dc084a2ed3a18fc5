package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores SavedState from a Parcel; the form without a loader passes null.
 */
public final class SavedStateLoaderCreator implements Parcelable.ClassLoaderCreator<SavedState> {

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

}
