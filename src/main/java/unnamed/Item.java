/*
 * Parcelable holder of three int resource ids; writeToParcel and the parcel constructor must agree
 * on the field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One premium feature that the store lists: its icon, name and description resources.
 */
public final class Item implements Parcelable {
    public final int iconId;
    public final int textId;
    public final int descriptionId;

    public Item(int iconId, int textId, int descriptionId) {
        this.iconId = iconId;
        this.textId = textId;
        this.descriptionId = descriptionId;
    }

    /** Reads what writeToParcel wrote (ItemParcelCreator's call). */
    public Item(Parcel parcel, Object unused) {
        // Java evaluates the arguments left to right, so the three reads return iconId, textId and
        // descriptionId in the order writeToParcel wrote them. Reordering either side swaps the
        // values.
        this(parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(iconId);
        parcel.writeInt(textId);
        parcel.writeInt(descriptionId);
    }

    /**
     * Android locates a Parcelable's factory by this exact field name.
     */
    public static final Creator<Item> CREATOR = new ItemParcelCreator();
}
