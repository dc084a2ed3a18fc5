package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

/**
 * Creates ViewPager saved states from parcels.
 */
public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
    @Override
    public final ViewPager.SavedState createFromParcel(final Parcel parcel) {
        return new ViewPager.SavedState(parcel, null);
    }

    @Override
    public final ViewPager.SavedState createFromParcel(final Parcel parcel, final ClassLoader loader) {
        return new ViewPager.SavedState(parcel, loader);
    }

    @Override
    public final ViewPager.SavedState[] newArray(final int size) {
        return new ViewPager.SavedState[size];
    }
}
