/*
 * Runnable that logs a verbose message and then calls loadContact on the activity held by the
 * given photo content observer, once per run.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;

public class ContentChangeRunnable implements Runnable {
    public final ContactCardActivity.PhotoContentObserver contentObserver;

    public ContentChangeRunnable(ContactCardActivity.PhotoContentObserver observer) {
        contentObserver = observer;
    }

    @Override
    public void run() {
        Logger3.verbose("ContactCardActivity", "ContactDataContentObserver.OnChange()");
        contentObserver.activity.loadContact();
    }
}
