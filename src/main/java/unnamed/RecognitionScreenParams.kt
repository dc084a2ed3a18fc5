/*
 * Carries the image uri, card side, origin screen and an optional crop quad as a Parcelable
 * between screens. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RecognitionScreenParams(val uri: Uri,
                                   val businessCardSide: BusinessCardSide,
                                   val startedFrom: StartedFrom,
                                   val cropFsQuad: CropFsQuad?) : Parcelable {
    enum class StartedFrom {
        CAMERA, GALLERY, SHARED;
    }

    override fun describeContents() = 0

    /**
     * Written in the order uri, side, origin, quad, which createFromParcel reads back; the two
     * enums go through Java serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeSerializable(businessCardSide)
        dest.writeSerializable(startedFrom)
        dest.writeParcelable(cropFsQuad, flags)
    }

    companion object CREATOR : Parcelable.Creator<RecognitionScreenParams> {
        override fun createFromParcel(source: Parcel): RecognitionScreenParams {
            // A missing uri makes unparcelling fail, while a null cropFsQuad is accepted and
            // passed through.
            val newUri = source.readParcelable<Uri>(Uri::class.java.classLoader)
                ?: throw IllegalArgumentException("Uri can not be null")
            val newBusinessCardSide = source.readSerializable() as BusinessCardSide
            val newStartedFrom = source.readSerializable() as RecognitionScreenParams.StartedFrom
            val newCropFsQuad = source.readParcelable<CropFsQuad>(CropFsQuad::class.java.classLoader)
            return RecognitionScreenParams(newUri, newBusinessCardSide, newStartedFrom, newCropFsQuad)
        }

        override fun newArray(size: Int): Array<RecognitionScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
