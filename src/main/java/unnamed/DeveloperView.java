/*
 * The screen's contract with its presenter: the payment presenter, one callback for each outcome
 * of a consume attempt, and a cached view lookup by id.
 */
package unnamed;

import android.view.View;

import com.arellomobile.mvp.MvpView;

/**
 * The developer screen: it cancels (consumes) a purchase by its order token and shows how that
 * went.
 */
public interface DeveloperView extends MvpView, CheckoutActivityInterface {
    PaymentPresenter getScope();

    void onConsumeSuccess();

    void onConsumeFailure();

    View getCachedView(int id);
}
