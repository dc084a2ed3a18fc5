package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the sync server's image download: the changeset fields and the image's id.
 */
data class GetImageModel(
   @SerializedName("DeviceId")
   val DeviceId: String,
   @SerializedName("ApplicationId")
   val ApplicationId: String,
   @SerializedName("LastTimestamp")
   val LastTimestamp: String,
   @SerializedName("DeviceType")
   val DeviceType: String,
   @SerializedName("SystemVersion")
   val SystemVersion: String,
   @SerializedName("ImageId")
   val ImageId: String
)
