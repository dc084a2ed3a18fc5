package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the sync server's image changeset upload: the changeset fields and the images.
 */
class UploadImageChangesetModel(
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
   @SerializedName("CardImageChangeset")
   val CardImageChangeset: Array<CardImages.CardImage>
)
