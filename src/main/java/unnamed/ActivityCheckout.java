/*
 * Thin wrappers over Checkout: initialize calls start and onReady calls whenReady. The request
 * listener is only stored in a field here.
 */
package unnamed;

import android.app.Activity;

/**
 * A checkout bound to an activity: it connects when initialized, hands its ready listener the
 * billing requests, and its request listener hears each request's result.
 */
public final class ActivityCheckout extends Checkout {
    public final Activity activity;
    /**
     * Null until setRequestListener is called.
     */
    public Callback<CustomDeveloperResult> requestListener;

    public ActivityCheckout(Activity activity, MainComponent billing) {
        super(billing, null);
        this.activity = activity;
    }

    public final void initialize() {
        start();
    }

    public final void setRequestListener(Callback<CustomDeveloperResult> requestListener) {
        this.requestListener = requestListener;
    }

    public final void onReady(Checkout.Listener listener) {
        whenReady(listener);
    }
}
