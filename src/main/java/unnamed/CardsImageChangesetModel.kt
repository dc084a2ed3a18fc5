/*
 * Carries a changeset of card images together with its last timestamp, device id and application
 * id, and Gson's SerializedName annotations set the JSON names. The hand-written equals and
 * hashCode compare and hash the nullable image array by content.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import unnamed.CardImages.CardImage

data class CardsImageChangesetModel(
    @SerializedName("LastTimestamp")
    var lastTimestamp: Long,

    @SerializedName("CardImageChangesetList")
    var cardImageChangesetList: Array<CardImage>? = null,

    @SerializedName("DeviceId")
    var deviceId: String,

    @SerializedName("ApplicationId")
    var appId: String
) {
    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardsImageChangesetModel

        if (lastTimestamp != other.lastTimestamp) return false
        // A local copy lets the mutable property be smart-cast. A null list equals only another
        // null list.
        val cardImageChangesetList = cardImageChangesetList
        if (cardImageChangesetList != null) {
            val otherCardImageChangesetList = other.cardImageChangesetList ?: return false
            if (!cardImageChangesetList.contentEquals(otherCardImageChangesetList)) return false
        } else if (other.cardImageChangesetList != null) return false
        if (deviceId != other.deviceId) return false
        if (appId != other.appId) return false

        return true
    }

    /**
     * Combines the fields with the factor 31, and a null image list contributes 0.
     */
    override fun hashCode(): Int {
        var result = lastTimestamp.hashCode()
        result = 31 * result + (cardImageChangesetList?.contentHashCode() ?: 0)
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + appId.hashCode()
        return result
    }
}
