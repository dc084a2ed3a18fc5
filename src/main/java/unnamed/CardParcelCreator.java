/*
 * Parcelable creator for Card: it rebuilds each instance through Card's Parcel constructor and
 * allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardParcelCreator implements Parcelable.Creator<Card> {
    @Override
    public Card createFromParcel(Parcel parcel) {
        return new Card(parcel);
    }

    @Override
    public Card[] newArray(int size) {
        return new Card[size];
    }
}
