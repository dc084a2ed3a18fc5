/*
 * Parcelable creator that rebuilds ContactEditor.SavedState from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitavik.mobile.bcr.ui.widget.ContactEditor;

public final class ContactEditorStateCreator implements Parcelable.Creator<ContactEditor.SavedState> {
    @Override
    public ContactEditor.SavedState createFromParcel(Parcel parcel) {
        return new ContactEditor.SavedState(parcel);
    }

    @Override
    public ContactEditor.SavedState[] newArray(int size) {
        return new ContactEditor.SavedState[size];
    }
}
