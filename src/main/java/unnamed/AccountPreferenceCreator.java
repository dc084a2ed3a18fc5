/*
 * Parcelable creator that rebuilds AccountPreference.SavedState from a Parcel and allocates arrays
 * of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitavik.mobile.bcr.ui.widget.AccountPreference;

public final class AccountPreferenceCreator implements Parcelable.Creator<AccountPreference.SavedState> {

    @Override
    public final AccountPreference.SavedState createFromParcel(Parcel parcel) {
        return new AccountPreference.SavedState(parcel);
    }

    @Override
    public final AccountPreference.SavedState[] newArray(int i) {
        // Returns an array of i null slots for the framework to fill.
        return new AccountPreference.SavedState[i];
    }
}
