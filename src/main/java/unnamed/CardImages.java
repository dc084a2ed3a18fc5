/*
 * Gson maps the array under the key Images; each entry holds the two encoded pictures of one card
 * together with its ids and date.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The images of cards as the cloud sync sends and receives them.
 */
public final class CardImages {
    @SerializedName("Images")
    public final CardImage[] images;

    public CardImages(CardImage[] images) {
        this.images = images;
    }

    /**
     * One card's front (image) and back (blackImage) pictures, Base64 encoded.
     */
    public static final class CardImage {
        @SerializedName("CardId")
        public final String cardId;
        /**
         * Id and CardId are separate keys; of the two, only cardId has a getter here.
         */
        @SerializedName("Id")
        public final String id;
        /**
         * Kept as the string it arrives as.
         */
        @SerializedName("Date")
        public final String date;
        @SerializedName("Image")
        public final String image;
        @SerializedName("BlackImage")
        public final String blackImage;

        public CardImage(String cardId, String id, String date, String image, String blackImage) {
            this.cardId = cardId;
            this.id = id;
            this.date = date;
            this.image = image;
            this.blackImage = blackImage;
        }

        public final String getCardId() {
            return cardId;
        }

        public final String getImage() {
            return image;
        }

        public final String getBlackImage() {
            return blackImage;
        }
    }
}
