/*
 * Builds a share-by-email chooser for a set of contacts that arrive in an Intent extra. create
 * first prunes the email files directory. Then, for each contact, it writes a vCard and, when the
 * contact has image data, a JPEG into a requested temporary directory, collecting their URIs. Next
 * it derives a subject and an HTML body: one contact gets its name and raw contact data, and
 * several get a plural subject. Finally it launches the chooser as a new task. Storage and I/O
 * failures are only logged, and the method returns the same result either way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Pair;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.share.SharingFileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Task which prepares data and starts email client.
 */
public class EmailTaskFactory implements ContextFactory2 {

    /**
     * Read once in the constructor; the order decides the numbered fallback names, and index 0 is
     * used in the single-contact case.
     */
    public final String[] contactIds;

    public EmailTaskFactory(Intent args) {
        contactIds = (String[]) args.getSerializableExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS");
    }

    /**
     * Builds the intent the constructor reads; both use the same extra key, so a change to the key
     * must be made in both places.
     */
    public static Intent createIntent(String[] contactIds) {
        Intent intent = new Intent("com.mitavik.mobile.bcr.action.ACTION_PREPARE_EMAIL_DATA");
        intent.putExtra("com.mitavik.mobile.bcr.KEY_CONTACTS_IDS", contactIds);
        return intent;
    }

    @Override
    public TextOrResource create(Context context) throws ContactStorageException {
        Logger3.debug("PrepareEmailDataTask", "doAction()");

        ArrayList<Parcelable> cards = new ArrayList<Parcelable>();

        try {
            // The directory is created before pruning and before any per-contact directory is made
            // inside it.
            StorageUtils.createEmailFilesDirectory();
            // delete files older than seven days
            FileUtils.deleteFilesOlderThan(new File(StorageUtils.getEmailFilesPath()),
                    604800000L);
            // Counter for fallback names that only rises for contacts whose sanitized name is
            // null, so the first such contact gets card1 and the second card2.
            int num = 0;
            for (String value : contactIds) {
                // A directory is requested for each contact inside the email files path, so one
                // contact's vCard and image share it.
                final File tmpDir = FileUtils.createUniqueDirectory(
                        new File(StorageUtils.getEmailFilesPath()), "tmp");
                Pair<String, String> names = DatabaseManager.requireInstance()
                        .getContactNames(value);
                final String fileName = DisplayNameBuilder.build(".",
                        FileUtils.sanitizeFileName(names.first),
                        FileUtils.sanitizeFileName(names.second));
                // A null or lone "." result from the name join is treated as empty before
                // sanitizing again.
                String charSequenceToCheck = fileName;
                if (charSequenceToCheck == null || charSequenceToCheck.equals("."))
                    charSequenceToCheck = "";
                // This second sanitizing decides between a named file and the numbered fallback: a
                // null result selects cardN.
                String name = FileUtils.sanitizeFileName(charSequenceToCheck);
                File imageFile = null;
                File vCardFile = null;
                if (name != null) {
                    imageFile = new File(tmpDir, name + ".jpg");
                    vCardFile = new File(tmpDir, name + ".vcf");
                } else {
                    // fall back to numbered file names
                    num++;
                    name = String.format("card%s", num);
                    imageFile = new File(tmpDir, name + ".jpg");
                    vCardFile = new File(tmpDir, name + ".vcf");
                }

                // The image bytes decide both whether a JPEG is written and whether its URI is
                // attached.
                byte[] byteArray = DatabaseManager.requireInstance().getContactImageData(value);
                if (byteArray != null) {
                    ImageRotator.instance.saveToFile(byteArray, imageFile.getAbsolutePath());
                }
                // The vCard is written for every contact, with or without an image.
                VCardHelper.writeVCardFile(vCardFile.getAbsolutePath(), value, false, true, true);
                // Before Lollipop, plain file URIs are attached; from Lollipop on,
                // SharingFileProvider URIs are used. Each contact adds its vCard, then its image
                // if one was written.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    cards.add(Uri.fromFile(vCardFile));
                    if (byteArray != null) {
                        cards.add(Uri.fromFile(imageFile));
                    }
                } else {
                    cards.add(SharingFileProvider.getShareUri(vCardFile));
                    if (byteArray != null) {
                        cards.add(SharingFileProvider.getShareUri(imageFile));
                    }
                }
            }

            ArrayList<Bundle> rawContacts;
            String title;
            // Any count other than one, including zero, uses the plural subject and an empty
            // raw-contact list, so the body text is built from no contact data.
            if (contactIds.length != 1) {
                rawContacts = new ArrayList<Bundle>();
                title = context.getString(R.string.email_subject_format_many);
            } else {
                rawContacts = DatabaseManager.requireInstance()
                        .getRawContactBundles(contactIds[0], false);
                String contactName = DatabaseManager.requireInstance()
                        .getContactDisplayName(contactIds[0]);
                // A null display name becomes empty so the subject format still fills in.
                if (contactName == null) {
                    contactName = "";
                }

                title = String.format(context.getString(R.string.email_subject_format),
                        contactName);
            }

            String serviceText = ContactDataConverter.buildSendText(context, rawContacts, SendMethod.EMAIL);
            // The service text is wrapped in the email format string and later parsed as HTML for
            // EXTRA_TEXT.
            String emailText = String
                    .format(context.getString(R.string.email_format), serviceText);
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailText));
            // All collected URIs go into EXTRA_STREAM as one list, which ACTION_SEND_MULTIPLE
            // expects.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, cards);
            // NEW_TASK is added because the given context need not be an Activity, and starting an
            // activity from another context requires that flag.
            intent = Intent.createChooser(intent,
                    context.getString(R.string.mail_support_chooser_title))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (IOException e) {
            // Failures are only logged: no chooser opens, and the return value does not change.
            Logger3.logError("PrepareEmailDataTask", "doInBackground failed", e);
        } catch (ContactStorageException e) {
            Logger3.logError("PrepareEmailDataTask", "doInBackground failed", e);
        }
        // Success and failure return the same result, so a caller cannot tell them apart from it.
        return new TextOrResource(true, -1);
    }
}
