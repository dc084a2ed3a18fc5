/*
 * Carries a BusinessCardSide through a Parcel by writing it as one Serializable value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BusinessCardSideParams(val businessCardSide: BusinessCardSide) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(businessCardSide)

    companion object CREATOR : Parcelable.Creator<BusinessCardSideParams> {
        // Reads that one value back and casts it.
        override fun createFromParcel(source: Parcel) = BusinessCardSideParams(source.readSerializable() as BusinessCardSide)
        override fun newArray(size: Int) = arrayOfNulls<BusinessCardSideParams>(size)
    }
}
