/*
 * Parcels a card side and the origin that started the gallery, each written as a Serializable
 * value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class GalleryScreenParams(val businessCardSide: BusinessCardSide, val startedFrom: StartedFrom) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(businessCardSide)
        dest.writeSerializable(startedFrom)
    }

    /**
     * As an enum, StartedFrom is Serializable, which lets writeSerializable store it.
     */
    enum class StartedFrom { CAMERA, CONTACTS, EDITOR, OTHER }

    companion object CREATOR : Parcelable.Creator<GalleryScreenParams> {
        /**
         * Reads must keep the write order, side first and then origin. Otherwise a cast meets the
         * wrong type and throws.
         */
        override fun createFromParcel(source: Parcel) =
            GalleryScreenParams(
                source.readSerializable() as BusinessCardSide,
                source.readSerializable() as StartedFrom
            )

        override fun newArray(size: Int) = arrayOfNulls<GalleryScreenParams>(size)
    }
}
