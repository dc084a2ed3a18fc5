/*
 * A Parcelable creator that rebuilds HorizontalCirclePageIndicator.SavedState from a Parcel,
 * passing null as the second constructor argument. It also allocates typed arrays of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitavik.mobile.bcr.ui.view.widget.HorizontalCirclePageIndicator;

public final class SavedStateCreator3 implements Parcelable.Creator<HorizontalCirclePageIndicator.SavedState> {
        @Override
        public HorizontalCirclePageIndicator.SavedState createFromParcel(Parcel in) {
            return new HorizontalCirclePageIndicator.SavedState(in, null);
        }

        @Override
        public HorizontalCirclePageIndicator.SavedState[] newArray(int size) {
            return new HorizontalCirclePageIndicator.SavedState[size];
        }
    }
