/*
 * Rebuilds Item objects from a parcel, passing null as the constructor's second argument, and
 * makes typed arrays for the Parcelable mechanism.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator<Item> {

    @Override
    public Item createFromParcel(Parcel source) {
        return new Item(source, null);
    }

    @Override
    public Item[] newArray(int size) {
        return new Item[size];
    }
}
