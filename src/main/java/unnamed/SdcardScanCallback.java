/*
 * ContactLoader listener bound to a ContactsActivity. The begin callback is ignored. A non-null
 * scan result opens the edit-contact screen, filled with the result's contact id, QR data, back
 * image, note flag and group. Any error opens the SD-card waiting screen, titled with the
 * activity's title.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.WaitingSdcardActivity;

/**
 * Opens the edit contact screen for a scan result and shows the waiting screen for the SD card on error.
 */
public class SdcardScanCallback implements ContactLoader.Listener {

    public final ContactsActivity activity;

    public SdcardScanCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        // do nothing
    }

    @Override
    public void onScanResult(ScanResult result) {
        // A null result is dropped silently and no screen opens.
        if (result != null) {
            EditContactActivity2.EditContactIntentBuilder intentBuilder =
                    new EditContactActivity2.EditContactIntentBuilder(
                            activity,
                            result.contactId,
                            result.qrCodeData,
                            true);
            intentBuilder.setBackImageUri(result.backImageUri);
            intentBuilder.setAddNote(result.addNote);
            intentBuilder.setGroupName(result.groupName);
            intentBuilder.start(activity);
        }
    }

    @Override
    public void onError(Exception e) {
        // The exception is not inspected, so every error leads to the same waiting screen.
        WaitingSdcardActivity.launch(activity, (String) activity.getTitle());
    }
}
