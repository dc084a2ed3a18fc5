/*
 * Once the checkout is ready, consumes the purchase of one order token through the billing
 * service. It then reports the outcome twice: to the activity checkout's request listener and to
 * its activity, treated as a DeveloperView.
 */
package unnamed;

import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Once billing is ready, consumes the purchase of the order token, tells the checkout's request
 * listener, and shows the result on the screen that the checkout runs in.
 */
public final class CheckoutCallback extends Checkout.Listener {
    public final PaymentPresenter presenter;
    public final String token;

    public CheckoutCallback(PaymentPresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void onReady(BillingRequests requests) {
        // The requests must come from an ActivityCheckout whose activity is a DeveloperView;
        // otherwise one of these casts throws ClassCastException.
        ActivityCheckout checkout = (ActivityCheckout) requests.checkout;
        IInAppBillingService service = checkout.billing.getService();
        int code;
        try {
            // With no bound service the code is 3, and a RemoteException gives 6. Only 0 counts as
            // success; any other code reaches onError wrapped in a BillingException of that code.
            code = service == null ? 3 : service.for_(Checkout.API_VERSION, checkout.billing.getContext().getPackageName(), token);
        } catch (RemoteException e) {
            code = 6;
        }
        DeveloperView view = (DeveloperView) checkout.activity;
        if (code == 0) {
            checkout.requestListener.onSuccess(new CustomDeveloperResult(token));
            view.onConsumeSuccess();
        } else {
            checkout.requestListener.onError(code, new BillingException(code));
            view.onConsumeFailure();
        }
    }
}
