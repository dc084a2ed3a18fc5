/*
 * Consumes a Throwable by logging its localized message as an error under the SettingsActivity
 * tag. A null throwable or message logs an empty string.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

public final class ErrorLogger<T> implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        String tag = SettingsActivity.getTag();
        String message = it != null ? it.getLocalizedMessage() : null;
        Logger3.error(tag, message != null ? message : "");
    }
}
