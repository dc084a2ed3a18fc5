/*
 * Intercepts the two activity-level ways of starting something for a result and runs a
 * request-code check before handing each call to the superclass. The check runs only when the
 * start did not come from a fragment, as flagged by mStartedActivityFromFragment or
 * mStartedIntentSenderFromFragment, and only for codes other than -1.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public abstract class ActivityResultHost extends FragmentActivityBase {

    /**
     * When true, startActivityForResult skips the request-code check.
     */
    public boolean mStartedActivityFromFragment;

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        int activityRequestCode =  requestCode;

        // A request code of -1 means no result is wanted on Android, so it is never checked.
        if (!mStartedActivityFromFragment && activityRequestCode != -1) {
            FragmentActivityBase.checkForValidRequestCode(requestCode);
        }

        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(
            IntentSender intent,
            int requestCode,
            Intent fillInIntent,
            int flagsMask,
            int flagsValues,
            int extraFlags,
            Bundle options
    ) throws IntentSender.SendIntentException {

        // Same rule as startActivityForResult, keyed on the intent-sender flag instead.
        if (!mStartedIntentSenderFromFragment && requestCode != -1) {
            FragmentActivityBase.checkForValidRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
