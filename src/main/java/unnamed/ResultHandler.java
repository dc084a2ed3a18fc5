/*
 * View-state callback that turns each result event into a vCard string for the listener. When the
 * shared cancelled flag is set, it completes the done callback instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultHandler implements ViewStateCallback {

    public final AtomicBoolean cancelled;
    public final VCardReader doneCallback;
    public final Context context;
    public final ActionCallback listener;

    public ResultHandler(final AtomicBoolean cancelled, final VCardReader doneCallback, final Context context, final ActionCallback listener) {
        this.cancelled = cancelled;
        this.doneCallback = doneCallback;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setState(final ResultEvent cba) {
        // The cancelled check comes first, so no vCard is built after cancellation.
        if (this.cancelled.get()) {
            this.doneCallback.complete();
            return;
        }
        final String vCardString = VCardHelper.getVCardString(this.context, cba);
        // Nothing is sent when there is no listener or the vCard string is null.
        if (listener != null && vCardString != null) {
            listener.onTextChanged(vCardString);
        }
    }

    @Override
    public void onDetach() {
    }
}
