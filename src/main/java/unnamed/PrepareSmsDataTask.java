/*
 * Opens the device's SMS composer prefilled with a contact's data. createSmsIntent packs a contact
 * id into an Intent with a custom action, and the constructor reads that id back from such an
 * Intent. create then builds the message text from the contact's raw bundles in the database,
 * starts the messaging activity and reports success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class PrepareSmsDataTask implements ContextFactory2
{
    private static final String KEY_CONTACT_ID = "com.mitavik.mobile.bcr.KEY_CONTACT_ID";
    private static final String ACTION_PREPARE_SMS_DATA = "com.mitavik.mobile.bcr.action.ACTION_PREPARE_SMS_DATA";

    public final String contactId;

    public PrepareSmsDataTask(Intent data)
    {
        // Null when the Intent carries no contact id extra.
        this.contactId = data.getStringExtra(KEY_CONTACT_ID);
    }

    public static Intent createSmsIntent(String contactId)
    {
        final Intent intent = new Intent(ACTION_PREPARE_SMS_DATA);
        intent.putExtra(KEY_CONTACT_ID, contactId);
        return intent;
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException
    {
        Logger3.debug("PrepareSmsDataTask", "doAction()");
        final String smsBody = ContactDataConverter.buildSendText(context,
                DatabaseManager.requireInstance().getRawContactBundles(contactId, false), SendMethod.SMS);
        final Uri smsUri = Uri.parse("smsto:");

        final Intent sendIntent;
        // API 19 and above use ACTION_SENDTO with the smsto: URI; older versions use ACTION_VIEW
        // with the MMS/SMS MIME type.
        if (Build.VERSION.SDK_INT >= 19) {
            sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(smsUri);
        } else {
            sendIntent = new Intent(Intent.ACTION_VIEW, smsUri);
            sendIntent.setType("vnd.android-dir/mms-sms");
        }
        // sms_body is the extra that messaging apps read to prefill the message text.
        sendIntent.putExtra("sms_body", smsBody);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
        // Success means only that the composer was started; whether a message is sent is not known
        // here.
        return new TextOrResource(true, Activity.RESULT_OK);
    }
}
