/*
 * Response to a card upload, with JSON names set by Gson's SerializedName: an application id, an
 * optional device id and an optional results array.
 */
package unnamed

import com.mitavik.mobile.bcr.model.BcrCardUpdateData
import com.google.gson.annotations.SerializedName

data class UploadCardsResponseModel(

    @SerializedName("ApplicationId")
    var appId: String,

    @SerializedName("DeviceId")
    var deviceId: String? = null,

    @SerializedName("Results")
    var results: Array<BcrCardUpdateData>? = null
) {
    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadCardsResponseModel

        if (appId != other.appId) return false
        if (deviceId != other.deviceId) return false
        // The nullable contentEquals overload treats two null arrays as equal and a null array
        // against a non-null one as different. contentHashCode likewise gives 0 for a null array.
        if (!results.contentEquals(other.results)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + results.contentHashCode()
        return result
    }
}
