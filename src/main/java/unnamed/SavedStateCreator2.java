/*
 * Forwards every read to ViewPager.SavedState's own CREATOR, so state is restored exactly as
 * ViewPager defines it, and supplies typed arrays for bulk reads.
 */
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
        return ViewPager.SavedState.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final ViewPager.SavedState createFromParcel(final Parcel parcel, final ClassLoader loader) {
        // The cast expects the stock CREATOR to also be a ClassLoaderCreator. Passing the loader
        // lets nested state of app-defined classes be unparceled.
        return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(parcel, loader);
    }

    @Override
    public final ViewPager.SavedState[] newArray(final int size) {
        return new ViewPager.SavedState[size];
    }
}
