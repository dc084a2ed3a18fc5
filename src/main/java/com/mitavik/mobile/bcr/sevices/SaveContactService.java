/*
 * Saves recognized business card data either into the system contacts or into the cardholder
 * through ContactVCardBuilder, on the IntentService worker thread. saveToContacts,
 * saveToCardholder and saveFromCardholderToContacts each build an intent with their own action and
 * extras, plus a one-shot PendingIntent from the calling activity. onHandleIntent calls
 * readIntent, which loads the public fields from the intent for that action, and then save, which
 * calls insertRawContact or saveContact by action. The returned contact id goes back with result
 * code 1, or 2 when none is returned. The fields hold one intent's state at a time, so readIntent
 * must run before save.
 */
package com.mitavik.mobile.bcr.sevices;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

import unnamed.Account2;
import unnamed.ContactStorageException;
import unnamed.DatabaseManager;
import unnamed.DateFormatter;
import unnamed.ContactVCardBuilder;
import unnamed.ScopeManager;
import unnamed.ImageRotator;
import unnamed.ToastHelper;
import unnamed.Logger3;

/** Service that saves business card image and text representation as a contact */
public class SaveContactService extends IntentService {

    private static final String TAG = "SaveContactService";

    /**
     * Per-intent state written by readIntent and read by save; it only describes the intent
     * currently being handled.
     */
    public ArrayList<Bundle> bundles;
    public String accountType;
    public String groupName;
    public String accountName;
    public Uri imageUri;
    public Uri backImageUri;
    public PendingIntent pendingResult;
    public String contactId;
    public Date creatingDate;
    /**
     * Handed on to saveContact unchanged; set to 0 for both contacts actions.
     */
    public int saveMode;
    public int frontRotation;
    public int backRotation;

    public SaveContactService() {
        super(TAG);
        setIntentRedelivery(true);
        // Injects this instance from the scope named ROOT_SCOPE as soon as the service object is
        // constructed.
        ScopeManager.inject(this, ScopeManager.getScope("ROOT_SCOPE"));
    }

    /**
     * Inserts business card data to Contacts application.
     * @param activity caller activity
     * @param bundles intermediate representation of recognized text data
     * @param account account whose type and name are passed on, may be null
     * @param groupName title of group that contains this contact by default
     * @param requestCode request code of the pending result
     */
    public static void saveToContacts(Activity activity,
                                      ArrayList<Bundle> bundles,
                                      Account2 account,
                                      String groupName,
                                      int requestCode,
                                      int frontImageRotation,
                                      int backImageRotation)
    {
        // A null account sends null type and name extras, which readIntent reads back as null.
        final String type = account == null ? null : account.type;
        final String name = account == null ? null : account.name;
        // FLAG_ONE_SHOT allows the result to be sent once, and requestCode identifies it in the
        // activity's onActivityResult.
        final PendingIntent pendingResult = activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT);
        final Intent service = new Intent("com.mitavik.mobile.bcr.SAVE_TO_CONTACTS", null, activity, SaveContactService.class)
                .putParcelableArrayListExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BUNDLES", bundles)
                .putExtra("com.mitavik.mobile.bcr.ACCOUNT_TYPE", type)
                .putExtra("com.mitavik.mobile.bcr.ACCOUNT_NAME", name)
                .putExtra("com.mitavik.mobile.bcr.GROUP_NAME", groupName)
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingResult)
                .putExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_FRONT_IMAGE_ROTATION", frontImageRotation)
                .putExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BACK_IMAGE_ROTATION", backImageRotation);
        activity.getApplicationContext().startService(service);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger3.info(TAG, "onHandleIntent(" + intent + ")");

        // readIntent returns false when no bundles were loaded; then no result is sent, so the
        // caller's pending result never fires.
        if (!readIntent(intent)) {
            Logger3.warn(TAG, "Failed to initialize");
            return;
        }

        final String action = intent.getAction();
        final String result = save(action);
        // 1 when a contact id was produced, 2 otherwise
        int resultCode = result != null ? 1 : 2;

        Intent data = new Intent();
        // The extra is set even when result is null, so the receiver finds a null id under this
        // key.
        data.putExtra("com.mitavik.mobile.bcr.KEY_RESULT_CONTACT_ID", result);
        // Codes 1 and 2 differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller must
        // check for these exact values.
        ToastHelper.sendResult(this, pendingResult, resultCode, data);
    }

    /**
     * Both contacts actions share insertRawContact with account and group. The cardholder action
     * builds image bytes and calls saveContact, and any other action throws.
     */
    public final String save(final String action) {
        final ContactVCardBuilder saver = new ContactVCardBuilder(this);
        if (action.equals("com.mitavik.mobile.bcr.SAVE_TO_CONTACTS")
                || action.equals("com.mitavik.mobile.bcr.SAVE_FROM_CARDHOLDER_TO_CONTACTS")) {
            return saver.insertRawContact(bundles, accountType, accountName, groupName);
        } else if (action.equals("com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER")) {
            byte[] frontImage = null;
            // The front image is only stored when no contact id is given
            if (contactId == null && imageUri != null) {
                // Load, rotate by frontRotation, then compress with argument 85; the back image
                // uses the same chain, and the thumbnail adds a scaling step.
                frontImage = ImageRotator.jpegEncoder.compress(
                    ImageRotator.rotate(ImageRotator.loadBytes(this, imageUri), frontRotation), 85);
            }

            byte[] backImage = null;
            // Uri.EMPTY is passed on as an empty image, which differs from no image (null)
            if (backImageUri != null) {
                if (backImageUri.equals(Uri.EMPTY)) {
                    backImage = new byte[0];
                } else {
                    backImage = ImageRotator.jpegEncoder.compress(
                        ImageRotator.rotate(ImageRotator.loadBytes(this, backImageUri), backRotation), 85);
                }
            }

            byte[] thumbnail = null;
            // The thumbnail is built whenever imageUri is set, even when contactId is given and
            // frontImage stays null.
            if (imageUri != null) {
                thumbnail = ImageRotator.jpegEncoder.compress(
                    ImageRotator.scaler.scaleTo(
                        ImageRotator.rotate(ImageRotator.loadBytes(this, imageUri), frontRotation),
                        ImageRotator.scaler.options), 85);
            }

            // creatingDate here is the Date that readIntent parsed back from the string
            // saveToCardholder formatted.
            return saver.saveContact(bundles, frontImage, backImage, contactId, groupName, thumbnail, creatingDate, null, null, 0.0, 0.0, saveMode);
        }
        // Reached only for an action outside the three above, which readIntent would already have
        // rejected by throwing.
        throw new IllegalArgumentException("unknown action");
    }

    public static void saveToCardholder(Activity activity,
                                        ArrayList<Bundle> bundles,
                                        String contactId,
                                        String groupName,
                                        Uri imageUri,
                                        Uri backImageUri,
                                        Date creatingDate,
                                        int requestCode,
                                        int saveMode,
                                        int frontImageRotation,
                                        int backImageRotation)
    {
        final PendingIntent pendingResult = activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT);

        // A missing date defaults to the current time, so the cardholder intent always carries a
        // formatted date string.
        if (creatingDate == null) {
            creatingDate = new Date();
        }
        // The date travels as a DateFormatter string and readIntent turns it back with
        // DateFormatter.parse, so the two must agree on the format.
        final String dateStr = DateFormatter.format(creatingDate);

        final Intent service = new Intent("com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER", null, activity, SaveContactService.class)
                .putParcelableArrayListExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BUNDLES", bundles)
                .putExtra("com.mitavik.mobile.bcr.IMAGE_URI", imageUri)
                .putExtra("com.mitavik.mobile.bcr.KEY_BACK_IMAGE_URI", backImageUri)
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingResult)
                .putExtra("com.mitavik.mobile.bcr.CONTACT_ID", contactId)
                .putExtra("com.mitavik.mobile.bcr.GROUP_NAME", groupName)
                .putExtra("com.mitavik.mobile.bcr.GROUP_NAME", groupName)
                .putExtra("com.mitavik.mobile.bcr.CREATING_DATE", dateStr)
                .putExtra("com.mitavik.mobile.bcr.SAVE_MODE", saveMode)
                .putExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_FRONT_IMAGE_ROTATION", frontImageRotation)
                .putExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BACK_IMAGE_ROTATION", backImageRotation);
        activity.getApplicationContext().startService(service);
    }

    /** Inserts data from current cardholder card to Contacts application.
     */
    public static void saveFromCardholderToContacts(Activity activity, String contactId,
                                                    Account2 account, int requestCode)
    {
        // Only the contact id and account go out; readIntent loads bundles and the group title
        // from DatabaseManager on the worker thread.
        final String type = account == null ? null : account.type;
        final String name = account == null ? null : account.name;
        final PendingIntent pendingResult = activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT);

        final Intent service = new Intent("com.mitavik.mobile.bcr.SAVE_FROM_CARDHOLDER_TO_CONTACTS", null, activity, SaveContactService.class)
                .putExtra("com.mitavik.mobile.bcr.CONTACT_ID", contactId)
                .putExtra("com.mitavik.mobile.bcr.ACCOUNT_TYPE", type)
                .putExtra("com.mitavik.mobile.bcr.ACCOUNT_NAME", name)
                .putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", pendingResult);
        activity.getApplicationContext().startService(service);
    }

    /**
     * Each branch sets or clears the fields that save reads for its action, so those values never
     * carry over from the previous intent. The method returns true only when bundles ends up
     * non-null and non-empty.
     */
    public final boolean readIntent(Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.mitavik.mobile.bcr.SAVE_TO_CONTACTS")) {
            bundles = intent.getParcelableArrayListExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BUNDLES");
            frontRotation = intent.getIntExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_FRONT_IMAGE_ROTATION", 0);
            backRotation = intent.getIntExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BACK_IMAGE_ROTATION", 0);
            // A plain contacts save has no contact id, images, date or save mode, so these are
            // cleared explicitly.
            contactId = null;
            accountType = intent.getStringExtra("com.mitavik.mobile.bcr.ACCOUNT_TYPE");
            accountName = intent.getStringExtra("com.mitavik.mobile.bcr.ACCOUNT_NAME");
            groupName = intent.getStringExtra("com.mitavik.mobile.bcr.GROUP_NAME");
            imageUri = null;
            backImageUri = null;
            creatingDate = null;
            saveMode = 0;
            pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
        } else if (action.equals("com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER")) {
            bundles = intent.getParcelableArrayListExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BUNDLES");
            contactId = intent.getStringExtra("com.mitavik.mobile.bcr.CONTACT_ID");
            frontRotation = intent.getIntExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_FRONT_IMAGE_ROTATION", 0);
            backRotation = intent.getIntExtra("com.mitavik.mobile.bcr.BUSINESS_CARD_BACK_IMAGE_ROTATION", 0);
            accountType = null;
            accountName = null;
            groupName = intent.getStringExtra("com.mitavik.mobile.bcr.GROUP_NAME");
            imageUri = intent.getParcelableExtra("com.mitavik.mobile.bcr.IMAGE_URI");
            backImageUri = intent.getParcelableExtra("com.mitavik.mobile.bcr.KEY_BACK_IMAGE_URI");
            final String dateStr = intent.getStringExtra("com.mitavik.mobile.bcr.CREATING_DATE");
            creatingDate = DateFormatter.parse(dateStr);
            saveMode = intent.getIntExtra("com.mitavik.mobile.bcr.SAVE_MODE", 0);
            pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
        } else if (action.equals("com.mitavik.mobile.bcr.SAVE_FROM_CARDHOLDER_TO_CONTACTS")) {
            contactId = intent.getStringExtra("com.mitavik.mobile.bcr.CONTACT_ID");
            accountType = intent.getStringExtra("com.mitavik.mobile.bcr.ACCOUNT_TYPE");
            accountName = intent.getStringExtra("com.mitavik.mobile.bcr.ACCOUNT_NAME");
            // Cleared first so that a storage failure leaves them null, readIntent returns false,
            // and no result is sent.
            bundles = null;
            groupName = null;
            try {
                bundles = DatabaseManager.requireInstance().getRawContactBundles(contactId, true);
                groupName = DatabaseManager.requireInstance().getGroupTitleForContact(contactId);
            } catch (ContactStorageException e) {
                Logger3.warn(TAG, "initialize failed", e);
            }
            imageUri = null;
            backImageUri = null;
            creatingDate = null;
            saveMode = 0;
            pendingResult = intent.getParcelableExtra("com.mitavik.mobile.bcr.PENDING_RESULT");
        } else {
            throw new IllegalArgumentException("unknown action");
        }
        // Null or empty bundles make onHandleIntent stop without saving or replying.
        return bundles != null && !bundles.isEmpty();
    }
}
