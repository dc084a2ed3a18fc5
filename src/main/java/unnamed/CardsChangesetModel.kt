/*
 * Holds one changeset of cards and geo groups with its last timestamp, card count, device id and
 * application id, and Gson's SerializedName annotations set the JSON names. The equality and
 * hashing below are written by hand so that the two nullable arrays are judged by their elements
 * rather than by array identity, which a data class would otherwise use.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardsChangesetModel(
   @SerializedName("LastTimestamp")
   var lastTimestamp: Long,

   @SerializedName("CardsCount")
   var cardsCount: Int,

   @SerializedName("CardChangeset")
   var cardChangeset: Array<Card>? = null,

   @SerializedName("GeoGroups")
   var geoGroups: Array<CityInfo>? = null,

   @SerializedName("DeviceId")
   var deviceId: String,

   @SerializedName("ApplicationId")
   var appId: String

) {
   // Arrays are compared by content.
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CardsChangesetModel

      if (lastTimestamp != other.lastTimestamp) return false
      if (cardsCount != other.cardsCount) return false
      // The local copies let the mutable properties be smart-cast to non-null. A null array
      // matches only another null array, so if just one side is null the models differ.
      val cardChangeset = cardChangeset
      if (cardChangeset != null) {
         val otherCardChangeset = other.cardChangeset ?: return false
         if (!cardChangeset.contentEquals(otherCardChangeset)) return false
      } else if (other.cardChangeset != null) return false
      val geoGroups = geoGroups
      if (geoGroups != null) {
         val otherGeoGroups = other.geoGroups ?: return false
         if (!geoGroups.contentEquals(otherGeoGroups)) return false
      } else if (other.geoGroups != null) return false
      if (deviceId != other.deviceId) return false
      if (appId != other.appId) return false

      return true
   }

   /**
    * Folds each field in with the factor 31, in the same order that equals checks them. The arrays
    * use content hashes, and a null array adds 0.
    */
   override fun hashCode(): Int {
      var result = lastTimestamp.hashCode()
      result = 31 * result + cardsCount
      result = 31 * result + (cardChangeset?.contentHashCode() ?: 0)
      result = 31 * result + (geoGroups?.contentHashCode() ?: 0)
      result = 31 * result + deviceId.hashCode()
      result = 31 * result + appId.hashCode()
      return result
   }
}
