package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the sync server's changeset requests: which device and install asks, and the
 * timestamp since which it wants the changes.
 */
data class GetChangesetModel(
   @SerializedName("DeviceId")
   val DeviceId: String,
   @SerializedName("ApplicationId")
   val ApplicationId: String,
   @SerializedName("LastTimestamp")
   val LastTimestamp: String,
   @SerializedName("DeviceType")
   val DeviceType: String,
   @SerializedName("SystemVersion")
   val SystemVersion: String
)
