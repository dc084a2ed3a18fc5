/*
 * Recreates CirclePageIndicator.SavedState objects from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator;

public final class SavedStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {
    public SavedStateCreator() {
    }

    @Override public CirclePageIndicator.SavedState createFromParcel( Parcel p1 ) {
        // Each SavedState is rebuilt from the parcel, with null as the constructor's second
        // argument.
        return new CirclePageIndicator.SavedState( p1, null );
    }

    @Override public CirclePageIndicator.SavedState[] newArray( int p1 ) {
        // This returns an array of p1 empty slots.
        return new CirclePageIndicator.SavedState[ p1 ];
    }

}
