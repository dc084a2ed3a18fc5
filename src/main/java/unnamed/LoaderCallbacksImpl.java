/*
 * Receives ContactLoader's result or failure for ContactCardActivity and writes the loaded values
 * straight into the activity's fields and views. The dataChangedWhilePaused and loadFailed flags
 * it sets are what the activity acts on when it resumes.
 */
package unnamed;

import android.net.Uri;

import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;
import com.mitavik.mobile.bcr.cardholder.WaitingSdcardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a loaded card into the card screen: header texts, image pages and data pages. Data pages
 * that load while the screen is paused are rebuilt when it resumes. A storage failure opens the
 * waiting screen for the SD card, and the card loads again when the screen resumes.
 */
public class LoaderCallbacksImpl implements ContactLoader.Callbacks {
    private static final String TAG = "LoaderCallbacksImpl";

    public final ContactCardActivity activity;

    public LoaderCallbacksImpl(ContactCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactLoaded(ContactLoader.Result result) {
        // A result that arrives while the activity is finishing is dropped, so no view of a
        // closing screen is touched.
        if (activity.isFinishing()) {
            return;
        }
        activity.contactData = result.data;
        activity.photoUri = result.photoUri;
        activity.backPhotoUri = result.backPhotoUri;
        activity.contactName = result.name;
        activity.contactCompany = result.company;
        activity.contactTitle = result.jobTitle;
        activity.contactGroupId = result.groupName;
        activity.nameView.setText(result.name);
        activity.organizationView.setText(result.company);
        activity.jobTitleView.setText(result.jobTitle);
        // Set before invalidateOptionsMenu so the rebuilt menu sees it; the photo pages receive
        // the same value.
        activity.editable = true;
        activity.invalidateOptionsMenu();

        // The front page comes first, then the back. A missing side is left out, so a card with
        // neither photo gets an empty list.
        final List<Uri> uris = new ArrayList<Uri>();
        if (result.photoUri != null) {
            uris.add(result.photoUri);
        }
        if (result.backPhotoUri != null) {
            uris.add(result.backPhotoUri);
        }
        activity.setupPhotoPages(uris, activity.editable);

        // Data pages and the pager are built only while the activity is resumed; otherwise the
        // flag defers them.
        if (activity.resumed) {
            activity.setupDataPages(result.data);
            activity.setupPager();
        } else {
            activity.dataChangedWhilePaused = true;
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Every failure is logged, but only a storage failure on an activity that is not finishing
        // goes further. Other failures leave the screen as it is.
        Logger3.error(TAG, "loading the contact failed", e);
        if (e instanceof ContactStorageException && !activity.isFinishing()) {
            // The card loads again when the screen is back, once the waiting screen has closed.
            activity.loadFailed = true;
            // The activity's title is passed on to the waiting screen.
            WaitingSdcardActivity.launch(activity, (String) activity.getTitle());
        }
    }
}
