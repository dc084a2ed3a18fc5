/*
 * Request body for uploading a card changeset, with JSON names set by Gson's SerializedName. It
 * holds the device and application ids, the last timestamp as a string, the device type, the
 * system version, and non-null card and geo group arrays.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UploadCardChangesetRequestBody(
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

   @SerializedName("CardChangeset")
   val CardChangeset: Array<Card>,

   @SerializedName("GeoGroups")
   val GeoGroups: Array<CityInfo>
) {
   // Arrays are compared by content.
   override fun equals(other: Any?): Boolean {
      // Strings compare by value and both arrays compare element by element. So two bodies built
      // from equal data are equal even when their arrays are separate instances.
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as UploadCardChangesetRequestBody

      if (DeviceId != other.DeviceId) return false
      if (ApplicationId != other.ApplicationId) return false
      if (LastTimestamp != other.LastTimestamp) return false
      if (DeviceType != other.DeviceType) return false
      if (SystemVersion != other.SystemVersion) return false
      if (!CardChangeset.contentEquals(other.CardChangeset)) return false
      if (!GeoGroups.contentEquals(other.GeoGroups)) return false

      return true
   }

   /**
    * Hashes every field in declaration order with the factor 31. Both arrays are non-null here, so
    * no null fallback is needed.
    */
   override fun hashCode(): Int {
      var result = DeviceId.hashCode()
      result = 31 * result + ApplicationId.hashCode()
      result = 31 * result + LastTimestamp.hashCode()
      result = 31 * result + DeviceType.hashCode()
      result = 31 * result + SystemVersion.hashCode()
      result = 31 * result + CardChangeset.contentHashCode()
      result = 31 * result + GeoGroups.contentHashCode()
      return result
   }
}
