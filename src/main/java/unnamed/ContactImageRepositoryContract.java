/*
 * Repository contract in which loadCardImage yields one CardImage variant for a contact.
 * saveContactInfo stores a list of field bundles for a contact and yields a Boolean result.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * The stored card images of a contact, and the saving of fields recognized from them.
 */
public interface ContactImageRepositoryContract {
    Single<CardImage> loadCardImage(String contactId);

    Single<Boolean> saveContactInfo(List<Bundle> info, String contactId);

    /**
     * The images that a card holds: front and back, front only, or none.
     */
    abstract class CardImage {
        public final String contactId;

        /**
         * The three nested final subclasses are the variants; callers tell them apart by type, and
         * every variant carries the contact id.
         */
        public CardImage(String contactId) {
            this.contactId = contactId;
        }

        public final String getContactId() {
            return contactId;
        }

        public static final class Saved extends CardImage {
            public final Uri image;
            /**
             * The back image has no getter and is read through this field.
             */
            public final Uri back;

            public Saved(Uri image, Uri back, String contactId) {
                super(contactId);
                this.image = image;
                this.back = back;
            }

            public final Uri getImage() {
                return image;
            }
        }

        public static final class Captured extends CardImage {
            public final Uri image;

            public Captured(Uri image, String contactId) {
                super(contactId);
                this.image = image;
            }

            public final Uri getImage() {
                return image;
            }
        }

        /**
         * Carries only the contact id, since there is no image.
         */
        public static final class NoImage extends CardImage {
            public NoImage(String contactId) {
                super(contactId);
            }
        }
    }
}
