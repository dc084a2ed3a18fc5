/*
 * Keeps the extra keys as constants so callers and the editor agree on them, and wraps intent
 * building in a builder: the constructor sets the required extras, optional setters add others,
 * and start launches the editor.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The contact editor screen's intent contract: the extras that callers put and the editor reads.
 */
public final class EditContactActivity2 {

    /**
     * Named by string, so the component is found by class name at run time without this code
     * referring to the editor class.
     */
    public static final String EDITOR_ACTIVITY = "com.mitavik.mobile.bcr.lite.EditContactActivity";

    public static final String EXTRA_IMAGE_URI = "image_uri";
    public static final String EXTRA_BACK_IMAGE_URI = "back_image_uri";
    public static final String EXTRA_CONTACT_DATA = "business_card_bundles";
    public static final String EXTRA_EXISTING_CONTACT = "existing_contact";
    public static final String EXTRA_ROTATION = "rotation";
    public static final String EXTRA_STARTED_FROM = "started_from";
    public static final String EXTRA_QUALITY = "quality";
    public static final String EXTRA_QR_CODE_DATA = "qr_code_data";
    public static final String EXTRA_CONTACT_ID = "contact_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    public static final String EXTRA_MIME_TYPE = "mime_type";
    public static final String EXTRA_ITEM_TYPE = "item_type";
    public static final String EXTRA_ADD_NOTE = "add_note";

    /**
     * Builds the intent that opens the editor: the front image and the contact rows always, the
     * rest only where a caller sets it. existingContact is true when an already saved contact is
     * edited, false for a fresh scan.
     */
    public static class EditContactIntentBuilder {

        public final Intent intent;

        public EditContactIntentBuilder(Context context, Uri imageUri, ArrayList<Bundle> contactData, boolean existingContact) {
            // An explicit component: the intent reaches only that activity, regardless of intent
            // filters.
            intent = new Intent().setComponent(new ComponentName(context, EDITOR_ACTIVITY));
            intent.putExtra(EXTRA_IMAGE_URI, imageUri);
            // The contact rows travel as one parcelable list under a single key.
            intent.putParcelableArrayListExtra(EXTRA_CONTACT_DATA, contactData);
            intent.putExtra(EXTRA_EXISTING_CONTACT, existingContact);
        }

        /**
         * Every setter writes straight into the shared intent, so a later call with the same key
         * replaces the earlier value, and setters must run before start.
         */
        public void setBackImageUri(Uri backImageUri) {
            intent.putExtra(EXTRA_BACK_IMAGE_URI, backImageUri);
        }

        public void setFrontImageRotation(int rotation) {
            intent.putExtra(EXTRA_ROTATION, rotation);
        }

        public void setStartedFrom(PhotoSource startedFrom) {
            intent.putExtra(EXTRA_STARTED_FROM, startedFrom);
        }

        public void setQuality(float quality) {
            intent.putExtra(EXTRA_QUALITY, quality);
        }

        public void setQrCodeData(String qrCodeData) {
            intent.putExtra(EXTRA_QR_CODE_DATA, qrCodeData);
        }

        public void setContactId(String contactId) {
            intent.putExtra(EXTRA_CONTACT_ID, contactId);
        }

        public void setGroupName(String groupName) {
            intent.putExtra(EXTRA_GROUP_NAME, groupName);
        }

        /**
         * Sets both keys in one call; either may be null, which the intent stores as a null extra.
         */
        public void setMimeAndItemType(String mimeType, String itemType) {
            intent.putExtra(EXTRA_MIME_TYPE, mimeType);
            intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        }

        public void setAddNote(boolean addNote) {
            intent.putExtra(EXTRA_ADD_NOTE, addNote);
        }

        /**
         * The builder keeps its intent, so start can be called again and launches with the same
         * extras.
         */
        public void start(Activity activity) {
            activity.startActivity(intent);
        }
    }
}
