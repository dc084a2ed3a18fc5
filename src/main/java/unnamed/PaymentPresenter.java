/*
 * Presenter that starts a billing checkout for an activity. It builds a checkout bound to that
 * activity and the billing component, initialises it, and once the checkout is ready hands control
 * to a callback that carries the token.
 */
package unnamed;

import android.app.Activity;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public final class PaymentPresenter extends BasePresenter {

    /**
     * Supplies the billing component that each checkout is built on.
     */
    public final MainComponentHolder billing;

    public PaymentPresenter(MainComponentHolder billing, DebugSettings configurablePreferences, PreferencesStore2 securePreferences) {
        super(configurablePreferences, securePreferences);

        Intrinsics.checkParameterIsNotNull(billing, "billing");
        Intrinsics.checkParameterIsNotNull(configurablePreferences, "configurablePreferences");
        Intrinsics.checkParameterIsNotNull(securePreferences, "securePreferences");

        this.billing = billing;
    }

    /**
     * The interface argument must also be an Activity, because it is cast to one. The request
     * listener is set after initialize and before onReady registers the callback.
     */
    public final void startCheckout(CheckoutActivityInterface checkoutActivityInterface, String token) {
        Intrinsics.checkParameterIsNotNull(checkoutActivityInterface, "checkoutActivityInterface");
        Intrinsics.checkParameterIsNotNull(token, "token");

        ActivityCheckout checkout = Checkout.forActivity((Activity) checkoutActivityInterface, billing.getComponent());
        Intrinsics.checkExpressionValueIsNotNull(checkout, "Checkout.forActivity(che\u2026tivity, billing.INSTANCE)");
        checkout.initialize();
        checkout.setRequestListener(new DeveloperRequestListener());
        checkout.onReady(new CheckoutCallback(this, token));
    }
}
