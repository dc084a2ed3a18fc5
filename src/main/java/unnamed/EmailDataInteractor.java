/*
 * Assembles support mail data from string resources plus device details read from
 * android.os.Build.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The message that "Contact us" starts: the support address, a subject, and the app's version and
 * device for the body.
 */
public final class EmailDataInteractor {
    public final ResourcesRepository resourcesRepository;

    public EmailDataInteractor(ResourcesRepository resourcesRepository) {
        Intrinsics.checkNotNullParameter(resourcesRepository, "resourcesRepository");
        this.resourcesRepository = resourcesRepository;
    }

    public final SupportEmailData getSupportEmailData() {
        // Two leading newlines leave room to type above the device line; the body is two blank
        // lines, then MANUFACTURER MODEL, Android RELEASE.
        String text = "\n\n" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
                + ", Android " + android.os.Build.VERSION.RELEASE;
        return new SupportEmailData(resourcesRepository.getString(R.string.support_email),
                resourcesRepository.getString(R.string.support_email_subject), text);
    }
}
